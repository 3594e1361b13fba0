package callbacks

import com.jalletia.resi_profile.ui.main.viewmodel.ChangePasswordViewModel

/** The sign-out after a password change, to ChangePasswordViewModel.changePasswordResult. */
class LogoutCallback(viewModel: ChangePasswordViewModel) : JsonResultCallback(viewModel, viewModel.mutableChangePasswordResult)
