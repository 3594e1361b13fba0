package com.jalletia.resi_wallet.ui.main.view;

/** The fragment component's injection of WalletTopUpFragment (written by hand in the form Hilt generates). */
public interface WalletTopUpFragment_GeneratedInjector {
  void injectWalletTopUpFragment(WalletTopUpFragment walletTopUpFragment);
}
