/*
 * Shows the signed-in user's season parking requests in a list and sends taps to the management
 * screen. initObservers reads the page argument, subscribes to the view model's seasonParking data
 * and builds the adapter. It then calls refreshPage, which requests the list through
 * viewModel.handleCall. Each result reaches handleResult, which hides the progress indicators and
 * either swaps in the new list or shows the error. It also toggles the empty-state text. onResume
 * shows the bottom bar and a menu bar whose button opens the management screen with no id.
 */
package com.jalletia.residential.ui.main.view

import app.adapters2.SeasonParkingAdapter
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.jalletia.parkplace.R
import com.jalletia.resi_common.utils.Status
import com.jalletia.residential.ui.main.viewmodel.SeasonParkingViewModel
import dagger.hilt.android.AndroidEntryPoint
import callback.ButtonCallback
import listener.ItemClickListener
import condo.VehicleRequest as SeasonParking
import app.permissions.PagedResult
import app.permissions.Resource
import app.permissions.SessionStore
import javax.inject.Inject

@AndroidEntryPoint
class SeasonParkingFragment : Hilt_SeasonParkingFragment() {

    /**
     * Scoped to this fragment by viewModels(), so the same instance and its data last across
     * configuration changes.
     */
    private val viewModel: SeasonParkingViewModel by viewModels()

    /**
     * Injected by Hilt; refreshPage checks it for stored user data before calling the API.
     */
    @Inject
    lateinit var sessionStore: SessionStore

    private lateinit var seasonParkingAdapter: SeasonParkingAdapter

    /**
     * Starts empty, so the adapter and the empty-state check have a list before any result
     * arrives.
     */
    private var seasonParkingList = arrayListOf<SeasonParking>()

    override fun initObservers() {
        arguments?.let {
            // currentPage falls back to 0 when the key is absent.
            currentPage = it.getInt("BUNDLE_ARGS_LIST_PAGE")
        }
        // Observing with viewLifecycleOwner stops results from arriving once the view is
        // destroyed.
        viewModel.seasonParking.observe(viewLifecycleOwner) { handleResult(this, it) }

        val onItemClick = object : ItemClickListener {
            override fun onItemClick(view: View?, obj: Any, position: Int) {
                // Passes the tapped request's id. obj must be a VehicleRequest, imported here as
                // SeasonParking.
                findNavController().navigate(
                    R.id.action_manage_season_parking,
                    bundleOf(
                        "BUNDLE_ARGS_SEASON_PARKING_ID" to (obj as SeasonParking).id
                    ),
                    null
                )
            }
        }

        seasonParkingAdapter = SeasonParkingAdapter(requireContext(), onItemClick)
        seasonParkingAdapter.setItems(seasonParkingList)
        viewBinding.rvList.adapter = seasonParkingAdapter

        // Fetches the first data once the list and adapter are wired up.
        refreshPage()
    }

    override fun refreshPage() {
        // Without stored user data nothing is requested and the progress bar stays hidden.
        if (sessionStore.getUserData() != null) {
            showProgressBar(true)
            val session = viewModel.sessionStore.getUserData()!!
            // The request uses the configured condo id and the session's authentication id. It is
            // handed to handleCall together with the seasonParking data, and the observer from
            // initObservers routes what is posted there to handleResult.
            viewModel.handleCall(
                viewModel.seasonParking,
                viewModel.apiService.getSeasonParkings(viewModel.config.condoId, session.authentication.id)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        showBottomNavBar(true)
        val title = this.getString(R.string.community_season_parking)
        // The title and this callback are rebuilt on every resume.
        val callback = object : ButtonCallback {
            override fun onButtonClick() {
                findNavController().navigate(
                    R.id.action_manage_season_parking,
                    null,
                    null
                )
            }
        }
        setMenuBar(1, 2, title, callback)
    }

    /**
     * The only call shown passes this, so with(fragment) acts on this same instance.
     */
    private fun handleResult(
        fragment: SeasonParkingFragment,
        result: Resource<PagedResult<SeasonParking>>
    ) {
        with(fragment) {
            // Both the progress bar and the pull-to-refresh spinner are cleared on every outcome,
            // success or error.
            showProgressBar(false)
            viewBinding.swipeRefresh.isRefreshing = false
            when (result.status) {
                Status.SUCCESS -> {
                    val pagedData = result.data!!
                    // The field is replaced, not appended to, so the list shows only the latest
                    // result.
                    seasonParkingList = pagedData.entities as ArrayList<SeasonParking>
                    seasonParkingAdapter.setItems(seasonParkingList)
                    viewBinding.rvList.adapter = this.seasonParkingAdapter
                }

                else -> {
                    // On any non-success status the previous list stays shown, and message must be
                    // non-null.
                    showErrorMessage(code = result.code, message = result.message!!)
                }
            }
            // Checked after both branches, so after an error the empty-state text matches the list
            // kept from before.
            if (seasonParkingList.size > 0) {
                viewBinding.tvNoRecord.visibility = View.GONE
            } else
                viewBinding.tvNoRecord.visibility = View.VISIBLE
        }
    }

}
