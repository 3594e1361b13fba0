package com.jalletia.resi_wallet.ui.main.view;

/** The fragment component's injection of InvoiceDetailsFragment (written by hand in the form Hilt generates). */
public interface InvoiceDetailsFragment_GeneratedInjector {
  void injectInvoiceDetailsFragment(InvoiceDetailsFragment invoiceDetailsFragment);
}
