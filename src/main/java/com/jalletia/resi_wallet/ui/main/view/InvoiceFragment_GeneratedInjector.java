package com.jalletia.resi_wallet.ui.main.view;

/** The fragment component's injection of InvoiceFragment (written by hand in the form Hilt generates). */
public interface InvoiceFragment_GeneratedInjector {
  void injectInvoiceFragment(InvoiceFragment invoiceFragment);
}
