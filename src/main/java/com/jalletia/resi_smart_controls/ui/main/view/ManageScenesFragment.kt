/*
 * Lets the user create a scene, or edit one passed in the arguments, by giving it a name, a logo
 * and a list of device actions. Loading runs as a chain: the logo-options request goes first, and
 * only when it succeeds does the fragment request the unit's smart devices. The scene-capable
 * devices from that reply feed the action adapter and cap how many actions may be added.
 * sceneActionList is state shared by the add button, deleteAction, the adapter, validation and the
 * view model's form-state and save calls. Save and delete results come back through LiveData
 * observers, which hide the progress bar and navigate up or show an error.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalletia.resi_common.R as CommonR
import com.jalletia.resi_common.utils.Status
import com.jalletia.resi_smart_controls.R
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ManageScenesViewModel
import app.devices.ui.ActionAdapter
import callback.ButtonCallback
import dialog.AlertDialogFactory
import app.permissions.SessionStore
import app.permissions.afterTextChanged
import app.AppServiceLocator
import ui.binding.ManageScenesBinding
import ui.dialog.LogoListDialog
import listener.ItemClickListener
import app.device.SceneAction
import app.device.SmartDevice
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt supplies sessionStore by field injection. The view model is created lazily by viewModels()
 * on first access.
 */
@AndroidEntryPoint
class ManageScenesFragment : Hilt_ManageScenesFragment() {
    @Inject
    lateinit var sessionStore: SessionStore
    /**
     * Assigned only when devicesResult succeeds. Adding or deleting an action touches it, so both
     * paths require the device list to have loaded.
     */
    lateinit var sceneActionAdapter: ActionAdapter

    val viewModel: ManageScenesViewModel by viewModels()
    lateinit var viewBinding: ManageScenesBinding
    /**
     * Number of scene-capable devices, used as the cap on actions. It stays 0 until devices load,
     * so until then the add button only shows the maximum-reached snackbar. For example, with 3
     * scene devices a fourth add is refused.
     */
    private var maxActionCount: Int = 0
    /**
     * Logo URLs split from the server's comma-separated value; handed to LogoListDialog as its
     * choices.
     */
    private var logoList = ArrayList<String>()
    /**
     * Replaced wholesale whenever selectedScene emits. Otherwise it is edited in place, so the
     * adapter and view model must see the current instance.
     */
    var sceneActionList = ArrayList<SceneAction>()
    /**
     * Starts as the first logo option, is overridden by an existing scene's logoUrl, and is then
     * set by the logo dialog.
     */
    var selectedImage: String = ""

    /**
     * Returning false stops the default back handling while the unsaved-changes dialog is open;
     * only its Yes action then leaves the screen. Returning true lets back proceed normally.
     */
    override fun goBack(): Boolean {
        if (viewModel.formState.value?.isDataModified == true) {
            AlertDialogFactory.create(
                title = getString(CommonR.string.unsaved_changes),
                desc = getString(CommonR.string.unsaved_changes_desc),
                okText = getString(CommonR.string.yes),
                cancelText = getString(CommonR.string.no),
                okAction = { findNavController().navigateUp() }
            ).show(requireActivity().supportFragmentManager, "")
            return false
        } else {
            return true
        }
    }

    override fun initListeners() {
        // Typing marks the form changed only in edit mode, and only when the text differs from the
        // stored name. For example, with scene "Movie", typing "Movie2" calls updateFormState,
        // while typing back "Movie" does not.
        viewBinding.etName.afterTextChanged({
            if (viewModel.selectedScene.value != null &&
                viewModel.selectedScene.value!!.name != viewBinding.etName.text.toString()
            )
                viewModel.updateFormState(sceneActionList)
        }, {})

        // ADD NEW SCENE ACTION
        viewBinding.btnAddAction.setOnClickListener(this)
        // CHANGE IMAGE
        viewBinding.btnReplace.setOnClickListener(this)
        // DELETE A SCENE
        viewBinding.btnDelete.setOnClickListener(this)
    }

    override fun initObservers() {
        // A missing argument leaves selectedScene as it was, which means new-scene mode when
        // nothing was set before.
        arguments?.let {
            viewModel.selectedScene.value = it.getParcelable("BUNDLE_ARGS_SCENE")
        }
        showProgressBar(true)
        // First link of the loading chain; the progress bar shown here is hidden in the
        // sceneDataResult observer.
        viewModel.handleCall(
            viewModel.mutableSceneDataResult,
            viewModel.apiService.getSmartSceneLogoOptions(viewModel.config.condoId)
        )

        // A non-null scene means edit mode: the delete button shows and Save sends only when the
        // form is marked modified. A null scene means new mode: delete is hidden and Save sends
        // whenever validation passes.
        viewModel.selectedScene.observe(viewLifecycleOwner) { scene ->
            if (scene != null) {
                viewBinding.etName.setText(scene.name)
                Glide.with(requireContext())
                    .load(scene.logoUrl)
                    .into(viewBinding.imgScene)

                viewBinding.btnDelete.visibility = View.VISIBLE
                setMenuBar(title = getString(R.string.controls_edit_scene),
                    callback = object : ButtonCallback {
                        override fun onButtonClick() {
                            if (isValidated()) {
                                if (viewModel.formState.value != null &&
                                    viewModel.formState.value!!.isDataModified
                                ) {
                                    showProgressBar(true)
                                    viewModel.saveScene(
                                        sceneActionList,
                                        viewBinding.etName.text.toString(),
                                        selectedImage
                                    )
                                }
                            }
                        }
                    })
            } else {
                viewBinding.btnDelete.visibility = View.GONE
                setMenuBar(title = getString(R.string.controls_new_scene),
                    callback = object : ButtonCallback {
                        override fun onButtonClick() {
                            if (isValidated()) {
                                showProgressBar(true)
                                viewModel.saveScene(
                                    sceneActionList,
                                    viewBinding.etName.text.toString(),
                                    selectedImage
                                )
                            }
                        }
                    })
            }

            // A null at any level of the scene, its data or its actions gives a fresh empty list.
            sceneActionList =
                if (scene != null && scene.smartSceneData != null && scene.smartSceneData!!.actions != null) scene.smartSceneData!!.actions!!
                else ArrayList()

            // The count format is used for every size except exactly 1, which gets the singular
            // string. For example, 0 or 2 actions use the plural format, and 1 uses the single
            // string.
            viewBinding.tvActionCount.text =
                getString(R.string.controls_action_count, sceneActionList.size)
            if (sceneActionList.size == 1) {
                viewBinding.tvActionCount.text = getString(R.string.controls_action_single)
            }
        }

        // Assumes formState never emits null; the right button tracks isDataValid here, but
        // isDataModified elsewhere.
        viewModel.formState.observe(viewLifecycleOwner) { formState ->
            enableTopNavRight(formState!!.isDataValid)
        }

        viewModel.sceneDataResult.observe(viewLifecycleOwner) {
            showProgressBar(false)
            when (it!!.status) {
                Status.SUCCESS -> {
                    // Kotlin's split never returns an empty list, so the size check below always
                    // passes. When the entity has no value, the list holds one empty entry.
                    logoList = ArrayList((it.data!!.entity?.get("value")?.asString ?: "")
                        .split(','))
                    if (logoList.size > 0) selectedImage = logoList.get(0)
                    // For an existing scene, its own logo wins over the first-option default.
                    if (viewModel.selectedScene.value != null) {
                        selectedImage = viewModel.selectedScene.value!!.logoUrl
                    }
                    showProgressBar(true)
                    // The device request starts only after the logos succeed. The unit id is
                    // force-unwrapped, so user data with a unit must already be in the session.
                    viewModel.handleCall(
                        viewModel.mutableDevicesResult,
                        viewModel.apiService.getSmartDevices(
                            viewModel.config.condoId,
                            viewModel.sessionStore.userData?.unit?.id!!
                        )
                    )
                }
                else -> showErrorMessage(it.code, message = it.message!!)
            }
        }

        viewModel.devicesResult.observe(viewLifecycleOwner) {
            showProgressBar(false)
            when (it!!.status) {
                Status.SUCCESS -> {
                    val smartDevices = it.data!!.entities
                    val filteredDevices = ArrayList<SmartDevice>()
                    for (item in smartDevices) {
                        logger.error { "Finding devices, adding scene actions\nDevice: $item" }
                        // A device with null or empty data gets "{}" before it can reach
                        // updateDataObj.
                        if (item.data.isNullOrEmpty()) {
                            logger.error { "Device data missing" }
                            item.data = "{}"
                        }
                        // Only devices whose supportsScene is exactly true are kept; null counts
                        // as unsupported.
                        if (item.supportsScene == true) {
                            item.updateDataObj()
                            filteredDevices.add(item)
                        }
                    }

                    // Sorts by area name, with a null area treated as an empty string, so those
                    // devices sort first.
                    filteredDevices.sortWith { first, second ->
                        (first.areaName ?: "").compareTo(second.areaName ?: "")
                    }

                    maxActionCount = filteredDevices.size
                    viewBinding.tvActionDesc.text =
                        getString(R.string.scene_action_desc, filteredDevices.size)

                    // The filtered devices become the choices offered in each action row. setItems
                    // then binds the current action list, which may come from an existing scene.
                    sceneActionAdapter = ActionAdapter(
                        requireActivity(),
                        filteredDevices,
                        SceneDeleteListener(this)
                    )
                    sceneActionAdapter.setItems(sceneActionList)
                    viewBinding.rvDevices.adapter = sceneActionAdapter

                    // The delay lets the adapter attach before the automatic first action is
                    // added. The pending runnable is removed in onDestroy so it cannot fire
                    // afterwards.
                    AppServiceLocator.getInstance().delayedHandler.postDelayed(addActionIfRequired, 200L)
                }
                else -> showErrorMessage(it.code, message = it.message!!)
            }
        }

        // Deletion also reports through this stream, so a successful delete or save both simply
        // navigate up.
        viewModel.saveResult.observe(viewLifecycleOwner) {
            showProgressBar(false)
            when (it!!.status) {
                Status.SUCCESS -> {
                    findNavController().navigateUp()
                }
                else -> showErrorMessage(it.code, message = it.message!!)
            }
        }

        // On success, a confirmation dialog is shown, and leaving the screen waits for its OK.
        viewModel.sceneResult.observe(viewLifecycleOwner) {
            showProgressBar(false)
            when (it!!.status) {
                Status.SUCCESS -> {
                    AlertDialogFactory.create(
                        title = getString(R.string.scene_updated_title),
                        desc = getString(R.string.scene_updated_desc),
                        okText = getString(CommonR.string.ok),
                        okAction = { findNavController().navigateUp() }
                    ).show(requireActivity().supportFragmentManager, "")
                }
                else -> showErrorMessage(it.code, message = it.message!!)
            }
        }
    }

    // A new scene starts with one empty action
    private val addActionIfRequired = Runnable {
        // Applies only in new-scene mode. performClick runs the add branch of onClick, so the
        // maxActionCount cap still applies; with no scene devices, the snackbar shows instead.
        if (viewModel.selectedScene.value == null) {
            viewBinding.btnAddAction.performClick()
        }
    }

    /**
     * Every check runs, with no early return, so the name error and the snackbars can all fire in
     * one pass. A later snackbar replaces an earlier one. The name field's error is set here but
     * never cleared here.
     */
    fun isValidated(): Boolean {
        var isValidated = true
        if (viewBinding.etName.text.isNullOrEmpty()) {
            viewBinding.nameLayout.error = getString(CommonR.string.field_is_empty)
            isValidated = false
        }

        if (sceneActionList.isEmpty()) {
            showSnackBar(getString(R.string.scene_at_least_one_action))
            isValidated = false
        }

        // Each action whose deviceName is empty triggers the snackbar again, so three unfilled
        // actions show it three times.
        for (action in sceneActionList) {
            if (action.deviceName.isEmpty()) {
                showSnackBar(getString(R.string.scene_select_device_empty))
                isValidated = false
            }
        }

        return isValidated
    }

    override fun onClick(v: View?) {
        if (v == viewBinding.btnAddAction) {
            // Adding is allowed only while size is below the cap. For example, a cap of 3 with 2
            // actions allows one more add, and the next click shows the maximum-reached snackbar.
            if (sceneActionList.size < maxActionCount) {
                // Before the new row is added, the form state is refreshed and the right button is
                // enabled from isDataModified.
                viewModel.updateFormState(sceneActionList)
                enableTopNavRight(viewModel.formState.value?.isDataModified == true)
                val newAction = SceneAction(
                    command = getString(R.string.scene_on)
                )

                sceneActionList.add(newAction)

                // The new action is always appended, so its index is size - 1; the same index is
                // used to scroll to it.
                sceneActionAdapter.notifyItemInserted(sceneActionList.size - 1)
                viewBinding.tvActionCount.text =
                    getString(R.string.controls_action_count, sceneActionList.size)
                if (sceneActionList.size == 1) {
                    viewBinding.tvActionCount.text = getString(R.string.controls_action_single)
                }

                viewBinding.rvDevices.scrollToPosition(sceneActionList.size - 1)
            } else {
                showSnackBar(getString(R.string.scene_maximum_count_reached))
            }
        }
        // REPLACE IMAGE
        else if (v == viewBinding.btnReplace) {
            viewModel.updateFormState(sceneActionList)
            enableTopNavRight(viewModel.formState.value?.isDataModified == true)
            // The dialog returns the chosen logo as a String, and it is shown at once in imgScene.
            val logoListDialog = LogoListDialog(object : ItemClickListener {
                override fun onItemClick(view: View?, objects: Any, position: Int) {
                    selectedImage = objects as String
                    Glide.with(requireContext())
                        .load(selectedImage)
                        .into(viewBinding.imgScene)
                }
            })
            // Passes the current choice and the full list, so the dialog can mark the selected
            // logo among the options.
            logoListDialog.arguments = bundleOf(
                "BUNDLE_ARGS_SELECTED_LOGO" to selectedImage,
                "BUNDLE_ARGS_LOGO_LIST" to logoList
            )
            logoListDialog.show(requireActivity().supportFragmentManager, "")
        }
        // DELETE A SCENE
        else if (v == viewBinding.btnDelete) {
            // The force-unwrap holds because the delete button is visible only when selectedScene
            // is non-null.
            val selectedScene = viewModel.selectedScene.value!!
            AlertDialogFactory.create(
                title = getString(CommonR.string.warning),
                desc = getString(R.string.scene_delete_desc, selectedScene.name),
                okText = getString(R.string.controls_yes_delete),
                cancelText = getString(R.string.controls_no_go_back),
                okAction = {
                    showProgressBar(true)
                    viewModel.handleCall(
                        viewModel.mutableSaveResult,
                        viewModel.apiService.deleteSmartScene(
                            viewModel.config.condoId,
                            viewModel.sessionStore.userData?.unit?.id!!,
                            viewModel.selectedScene.value!!.id
                        )
                    )
                }
            ).show(requireActivity().supportFragmentManager, "")
        }
    }

    /**
     * Removes the action at position after the user confirmed it; a freed slot takes the focus off
     * the Add button.
     */
    fun deleteAction(position: Int) {
        // position must be a valid index into sceneActionList. The list is edited before the
        // adapter is notified, so the adapter sees the shrunken list.
        sceneActionList.removeAt(position)
        sceneActionAdapter.notifyItemRemoved(position)
        viewBinding.tvActionCount.text =
            getString(R.string.controls_action_count, sceneActionList.size)
        if (sceneActionList.size == 1) {
            viewBinding.tvActionCount.text = getString(R.string.controls_action_single)
        }
        // The form state is refreshed from the list after removal, and the right button follows
        // isDataModified.
        viewModel.updateFormState(sceneActionList)
        enableTopNavRight(viewModel.formState.value?.isDataModified == true)
        if (sceneActionList.size < maxActionCount) {
            viewBinding.btnAddAction.clearFocus()
        }
    }

    /**
     * Removes the delayed add posted after devices load, because the shared handler would
     * otherwise run it against this fragment after it is gone.
     */
    override fun onDestroy() {
        super.onDestroy()

        AppServiceLocator.getInstance().delayedHandler.removeCallbacks(addActionIfRequired)
    }

    /**
     * The count text is set here without the singular override, and the menu bar with its Save
     * callback is rebuilt. The callback repeats the edit-mode and new-mode rules from the
     * selectedScene observer.
     */
    override fun onResume() {
        super.onResume()
        viewBinding.tvActionCount.text =
            getString(R.string.controls_action_count, sceneActionList.size)
        enableTopNavRight(viewModel.formState.value?.isDataModified == true)

        if (viewModel.selectedScene.value != null) {
            setMenuBar(title = getString(R.string.controls_edit_scene),
                callback = object : ButtonCallback {
                    override fun onButtonClick() {
                        if (isValidated()) {
                            if (viewModel.formState.value != null &&
                                viewModel.formState.value!!.isDataModified
                            ) {
                                showProgressBar(true)
                                viewModel.saveScene(
                                    sceneActionList,
                                    viewBinding.etName.text.toString(),
                                    selectedImage
                                )
                            }
                        }
                    }
                })
        } else {
            setMenuBar(title = getString(R.string.controls_new_scene),
                callback = object : ButtonCallback {
                    override fun onButtonClick() {
                        if (isValidated()) {
                            showProgressBar(true)
                            viewModel.saveScene(
                                sceneActionList,
                                viewBinding.etName.text.toString(),
                                selectedImage
                            )
                        }
                    }
                })
        }
    }

    /**
     * Inflates the layout and checks every required child in a fixed order. id always holds the id
     * being looked up, so when a lookup returns null, the exception names that view.
     * details_layout must exist but is not kept in the binding.
     */
    override fun viewBindingRoot(container: ViewGroup?): View {
        val view = layoutInflater.inflate(R.layout.fragment_manage_scenes, container, false)
        var id = R.id.btn_add_action
        val btnAddAction = ViewBindings.findChildViewById<CardView>(view, id)
        if (btnAddAction != null) {
            id = R.id.btn_delete
            val btnDelete = ViewBindings.findChildViewById<TextView>(view, id)
            if (btnDelete != null) {
                id = R.id.btn_replace
                val btnReplace = ViewBindings.findChildViewById<Button>(view, id)
                if (btnReplace != null) {
                    id = R.id.details_layout
                    if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                        id = R.id.et_name
                        val etName = ViewBindings.findChildViewById<TextInputEditText>(view, id)
                        if (etName != null) {
                            id = R.id.img_scene
                            val imgScene = ViewBindings.findChildViewById<ImageView>(view, id)
                            if (imgScene != null) {
                                id = R.id.name_layout
                                val nameLayout = ViewBindings.findChildViewById<TextInputLayout>(view, id)
                                if (nameLayout != null) {
                                    id = R.id.rv_devices
                                    val rvDevices = ViewBindings.findChildViewById<RecyclerView>(view, id)
                                    if (rvDevices != null) {
                                        id = R.id.tv_action_count
                                        val tvActionCount = ViewBindings.findChildViewById<TextView>(view, id)
                                        if (tvActionCount != null) {
                                            id = R.id.tv_action_desc
                                            val tvActionDesc = ViewBindings.findChildViewById<TextView>(view, id)
                                            if (tvActionDesc != null) {
                                                viewBinding = ManageScenesBinding(
                                                    view as NestedScrollView,
                                                    btnAddAction,
                                                    btnDelete,
                                                    btnReplace,
                                                    etName,
                                                    imgScene,
                                                    nameLayout,
                                                    rvDevices,
                                                    tvActionCount,
                                                    tvActionDesc
                                                )
                                                return viewBinding.root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups failed; id still holds the resource that was
        // missing.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
