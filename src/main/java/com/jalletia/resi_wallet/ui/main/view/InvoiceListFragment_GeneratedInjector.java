package com.jalletia.resi_wallet.ui.main.view;

/** The fragment component's injection of InvoiceListFragment (written by hand in the form Hilt generates). */
public interface InvoiceListFragment_GeneratedInjector {
  void injectInvoiceListFragment(InvoiceListFragment invoiceListFragment);
}
