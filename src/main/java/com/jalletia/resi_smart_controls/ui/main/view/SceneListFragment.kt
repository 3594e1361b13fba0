/*
 * Shows the signed-in user's smart scenes in a list, lets each one be run or edited, and offers an
 * add action when the list is empty. initObservers subscribes to the view model's two result
 * streams. It then builds the adapter, whose callbacks either start a run or navigate to the
 * manage-scenes destination, and finally loads the list through refreshPage. Requests go through
 * viewModel.handleCall, and their results come back through scenesView and sceneResultView into
 * handleScenesResult and handleRunResult, which both hide the progress bar and the swipe-refresh
 * spinner. sceneToRun carries the running scene's name from the run callback to the run result, so
 * the snackbar can name it.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import app.devices.ui.SceneAdapter
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.jalletia.resi_common.utils.Status
import com.jalletia.resi_smart_controls.R
import app.device.SmartScene
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ScenesViewModel
import app.permissions.PagedResult
import app.permissions.Resource
import app.permissions.SessionStore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import listener.SceneCallback
import navigation.NavigationController
import drareza.device.DrarezaConfig

@AndroidEntryPoint
class SceneListFragment : Hilt_SceneListFragment() {
    private val viewModel : ScenesViewModel by viewModels()

    /**
     * Name of the scene whose run request is pending; set in onRun and cleared only by a
     * successful run result.
     */
    private var sceneToRun : String? = null
    private lateinit var scenesListAdapter: SceneAdapter
    /**
     * Backing list handed to the adapter; it is replaced by a fresh copy on each successful load
     * and stays empty until the first one.
     */
    private var scenesList  = ArrayList<SmartScene>()

    @Inject
    lateinit var sessionStore: SessionStore

    @Inject
    lateinit var config: DrarezaConfig

    @Inject
    lateinit var navigation: NavigationController

    override fun initListeners() {
        super.initListeners()
        viewBinding.tvAdd.setOnClickListener(this)
    }

    override fun initObservers() {
        // Both observers are bound to viewLifecycleOwner, so results stop arriving once the view
        // is destroyed.
        viewModel.scenesView.observe(viewLifecycleOwner) { handleScenesResult(it)  }
        viewModel.sceneResultView.observe(viewLifecycleOwner) { handleRunResult(it) }

        // The adapter is built here, not in a field initializer, because requireContext() only
        // works once the fragment is attached.
        scenesListAdapter =  SceneAdapter(requireContext(), object :SceneCallback{
            override fun onRun(view: View, data: Any) {
                showProgressBar(true)
                // This cast throws if the adapter passes anything other than a SmartScene.
                val scene = data as SmartScene
                val sceneId = scene.id
                // the scene is run for the unit of the signed-in user
                val userData = viewModel.sessionStore.userData
                // The unit id is forced with !!, so a signed-in user whose unit is null makes this
                // throw.
                if (userData != null) {
                    viewModel.handleCall(
                        viewModel.sceneResult,
                        viewModel.apiService.runSmartScene(viewModel.config.condoId, userData.unit?.id!!, sceneId)
                    )
                }
                // Remembered so that handleRunResult can name the scene in its confirmation
                // snackbar.
                sceneToRun = scene.name
                logger.info("Run devices")
            }

            override fun onEdit(view: View, data: Any?) {
                val data= (data as SmartScene)

                val bundle =  bundleOf(
                    "BUNDLE_ARGS_SCENE" to data
                )
                // The selected scene travels under BUNDLE_ARGS_SCENE; onClick navigates to the
                // same destination without any bundle.
                findNavController().navigate(R.id.dest_manage_scenes, bundle)
            }
        })
        // Attaching the still-empty list gives the RecyclerView an adapter before the first result
        // arrives.
        scenesListAdapter.setItems(scenesList)
        viewBinding.rvList.adapter = scenesListAdapter

        // Called last so that the adapter exists before any result reaches handleScenesResult.
        refreshPage()
    }

    private fun handleScenesResult(res: Resource<PagedResult<SmartScene>>) {
        showProgressBar(false)
        viewBinding.swipeRefresh.isRefreshing = false
        when (res.status) {
            Status.SUCCESS -> {
                // SUCCESS assumes non-null data holding a PagedResult of scenes.
                scenesList = ArrayList(res.data!!.entities)
                scenesListAdapter.setItems(scenesList)
                viewBinding.rvList.adapter = scenesListAdapter
            }
            else -> {
                // On failure scenesList keeps its earlier contents, so the empty state below
                // reflects the last successful load; message must be non-null or the !! throws.
                showErrorMessage(res.code, message = res.message!!)
            }
        }

        // show the empty state when there are no scenes
        if(scenesList.size > 0){
            viewBinding.imgNoRecord.visibility = View.GONE
            viewBinding.tvNoRecordTitle.visibility = View.GONE
            viewBinding.tvNoRecord.visibility = View.GONE
            viewBinding.tvAdd.visibility = View.GONE
        }else{
            // The image and texts are set each time the empty state shows, and tvAdd doubles as
            // the add button handled in onClick.
            viewBinding.imgNoRecord.visibility = View.VISIBLE
            viewBinding.imgNoRecord.setImageResource(R.drawable.empty_scene)
            viewBinding.tvNoRecordTitle.visibility = View.VISIBLE
            viewBinding.tvNoRecordTitle.text = getString(R.string.scene_no_record_title)
            viewBinding.tvNoRecord.visibility = View.VISIBLE
            viewBinding.tvNoRecord.text = getString(R.string.scene_no_record_desc)
            viewBinding.tvAdd.visibility = View.VISIBLE
            viewBinding.tvAdd.text = getString(R.string.scene_no_record_add)
        }

    }

    /**
     * Handles the runSmartScene response; its payload is never read, only status, code and
     * message.
     */
    private fun handleRunResult(res: Resource<PagedResult<SmartScene>>) {
        showProgressBar(false)
        viewBinding.swipeRefresh.isRefreshing = false
        when (res.status) {
            Status.SUCCESS -> {
                // With no pending name, a successful run shows no snackbar.
                sceneToRun?.let{
                    showSnackBar(getString(R.string.scene_scene_is_triggered, it))
                }
                sceneToRun = null
            }
            else -> {
                showErrorMessage(res.code, message = res.message!!)
            }
        }
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        // tvAdd is the only view this fragment registers in initListeners; any other view is left
        // to super.onClick.
        if (view == viewBinding.tvAdd) {
            findNavController().navigate(R.id.dest_manage_scenes)
        }
    }

    override fun refreshPage() {
        if (sessionStore.userData != null)
            {
                showProgressBar(true)
                // A request is sent only when both sessionStore and viewModel.sessionStore hold
                // user data, and the unit must be non-null or the !! throws.
                val userData = viewModel.sessionStore.userData
                if (userData != null) {
                    viewModel.handleCall(
                        viewModel.scenes,
                        viewModel.apiService.getSmartScenes(viewModel.config.condoId, userData.unit?.id!!)
                    )
                }
            }
    }

    companion object

}
