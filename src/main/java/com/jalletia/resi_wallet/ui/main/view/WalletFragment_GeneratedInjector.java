package com.jalletia.resi_wallet.ui.main.view;

/** The fragment component's injection of WalletFragment (written by hand in the form Hilt generates). */
public interface WalletFragment_GeneratedInjector {
  void injectWalletFragment(WalletFragment walletFragment);
}
