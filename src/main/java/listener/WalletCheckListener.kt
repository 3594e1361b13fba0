package listener

/** The wallet-check sheet's two buttons: OK, and the extra one shown when the balance is short. */
interface WalletCheckListener {
    fun onOk()
    fun onCheckAvailability()
}
