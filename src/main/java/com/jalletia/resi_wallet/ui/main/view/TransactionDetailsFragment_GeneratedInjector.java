package com.jalletia.resi_wallet.ui.main.view;

/** The fragment component's injection of TransactionDetailsFragment (written by hand in the form Hilt generates). */
public interface TransactionDetailsFragment_GeneratedInjector {
  void injectTransactionDetailsFragment(TransactionDetailsFragment transactionDetailsFragment);
}
