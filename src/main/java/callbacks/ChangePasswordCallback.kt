package callbacks

import com.jalletia.resi_profile.ui.main.viewmodel.ChangePasswordViewModel

/** The password change's answer, to ChangePasswordViewModel.updateResult. */
class ChangePasswordCallback(viewModel: ChangePasswordViewModel) : JsonResultCallback(viewModel, viewModel.mutableUpdateResult)
