/*
 * Bodiless AndroidViewModel that gives the activation callback its Application.
 */
package app.activation

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class ActivationViewModel(application: Application) : AndroidViewModel(application)
