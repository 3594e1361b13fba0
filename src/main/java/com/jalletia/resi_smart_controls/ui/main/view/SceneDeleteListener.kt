/*
 * Handles row callbacks from the ManageScenesFragment's scene action list. A delete request is
 * confirmed in a dialog that cannot be dismissed by tapping outside it, and only then does
 * fragment.deleteAction run. Any action change refreshes the view model's form state and enables
 * the top nav right button only when the data is modified.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import adapter.ActionCallback
import android.view.View
import com.jalletia.resi_common.R as CommonR
import com.jalletia.resi_smart_controls.R
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ManageScenesViewModel
import dialog.AlertDialogFactory

class SceneDeleteListener(private val fragment: ManageScenesFragment) : ActionCallback {

    override fun onConfirmDelete(v: View?, action: Any?, position: Int) {
        val title = fragment.getString(CommonR.string.warning)
        val message = fragment.getString(R.string.scene_confirm_delete_action)
        val btnPrimary = fragment.getString(R.string.scene_yes_delete)
        val btnSecondary = fragment.getString(R.string.scene_no_cancel)
        // Only the yes button deletes, and it uses the position captured when the dialog is built.
        AlertDialogFactory.newInstance(title, message,
                btnText1 = btnPrimary,
                action1 = { fragment.deleteAction(position) },
                btnText2 = btnSecondary,
                action2 = null,
                isCancellable = false
        ).show(fragment.requireActivity().supportFragmentManager, "")
    }

    override fun onActionChanged(v: View?, objects: Any, position: Int) {
        fragment.viewModel.updateFormState(fragment.sceneActionList)

        // This is read back after updateFormState, and a null or unmodified state disables the
        // button.
        val cachedFormInputState =
            fragment.viewModel.formState.value as ManageScenesViewModel.FormState?
        fragment.enableTopNavRight(cachedFormInputState != null && cachedFormInputState.isDataModified)
    }

}
