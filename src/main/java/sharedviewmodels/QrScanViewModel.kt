package sharedviewmodels

import app.permissions.SingleLiveEvent
import androidx.lifecycle.ViewModel

/** Activity-scoped: the QR scanner writes the code it read, the screen that opened it reads it once (a re-created view does not read it again). */
class QrScanViewModel : ViewModel() {
    val scanResult = SingleLiveEvent<String>()
}
