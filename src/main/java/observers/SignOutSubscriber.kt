package observers

import callbacks.JsonResultCallback
import com.jalletia.resi_profile.ui.main.viewmodel.ProfileViewModel

/** The profile menu's sign-out, to ProfileViewModel.profileResult. */
class SignOutSubscriber(viewModel: ProfileViewModel) : JsonResultCallback(viewModel, viewModel.mutableProfileResult)
