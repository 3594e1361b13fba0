package com.jalletia.resi_wallet.ui.main.view;

/** The fragment component's injection of TransactionListFragment (written by hand in the form Hilt generates). */
public interface TransactionListFragment_GeneratedInjector {
  void injectTransactionListFragment(TransactionListFragment transactionListFragment);
}
