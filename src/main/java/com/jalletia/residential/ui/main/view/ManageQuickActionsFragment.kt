/*
 * Lets the user choose and order quick actions across three lists: fixed actions, selected actions
 * and the remaining unselected ones. viewBindingRoot must run first because initObservers writes
 * into the binding it builds. initObservers then fills the fixed list from the user's role and key
 * collection state, restores the saved selected order from SessionStore and builds the unselected
 * list from the full action array. Clicks move items between the selected and unselected lists,
 * drags reorder the selected list, and these clicks and drags set isRearranged. The menu bar
 * button set in onResume saves the selected list as JSON and leaves, while goBack asks before
 * dropping changes.
 */
package com.jalletia.residential.ui.main.view

import app.adapters2.QuickActionAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import callback.ButtonCallback
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalletia.parkplace.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ManageQuickActionsBinding
import dialog.AlertDialogFactory
import javax.inject.Inject
import listener.QuickActionCallback
import app.permissions.SessionStore

@AndroidEntryPoint
class ManageQuickActionsFragment : Hilt_ManageQuickActionsFragment() {

    /**
     * Source of the user data checked for the key collection action, and store for the selected
     * list as JSON under "SessionStore.QUICK_ACTIONS_LIST".
     */
    @Inject lateinit var sessionStore: SessionStore

    private lateinit var viewBinding: ManageQuickActionsBinding
    private lateinit var fixedQuickActionAdapter: QuickActionAdapter
    private lateinit var selectedQuickActionAdapter: QuickActionAdapter
    private lateinit var unselectedQuickActionAdapter: QuickActionAdapter
    /**
     * Created on first use and attached only to the selected list's RecyclerView at the end of
     * initObservers, so only selected items can be dragged.
     */
    private val itemTouchHelper by lazy { ItemTouchHelper(QuickActionsItemTouchCallback(this)) }

    private var quickActionsList = arrayListOf<String>()
    private var fixedQuickActionList = arrayListOf<String>()
    /**
     * Not private, so code outside this class can read and replace it. initObservers may swap in a
     * new list parsed from the session, so callbacks must read this property at click time rather
     * than hold an earlier list.
     */
    var selectedQuickActionList = arrayListOf<String>()
    private var unselectedQuickActionList = arrayListOf<String>()
    /**
     * Upper limit on fixed plus selected actions. It stays 12 only when the fragment has no
     * arguments; with arguments, a missing or zero count becomes 8.
     */
    private var quickActionCount = 12
    private var hasKeyCollection = false
    /**
     * Set by every click and drag callback; goBack uses it to decide whether to warn about unsaved
     * changes.
     */
    var isRearranged = false

    /**
     * Called from the touch callbacks so a drag starts from the item's handle and not only from a
     * long press.
     */
    fun startDragging(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper.startDrag(viewHolder)
    }

    override fun viewBindingRoot(container: ViewGroup?): View {
        val view = layoutInflater.inflate(R.layout.fragment_manage_quick_actions, container, false)
        // Tracks the first required child view that could not be found
        var missingId = R.id.active_layout
        // Each required view is checked in turn, and missingId is advanced before each lookup, so
        // the exception below names the first view that was not found. The two layouts are only
        // checked for presence and are not passed into the binding.
        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.active_layout) != null) {
            missingId = R.id.inactive_layout
            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.inactive_layout) != null) {
                missingId = R.id.rv_fixed_quick_action
                val rvFixedQuickAction =
                    ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_fixed_quick_action)
                if (rvFixedQuickAction != null) {
                    missingId = R.id.rv_selected_quick_action
                    val rvSelectedQuickAction =
                        ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_selected_quick_action)
                    if (rvSelectedQuickAction != null) {
                        missingId = R.id.rv_unselected_quick_action
                        val rvUnselectedQuickAction =
                            ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_unselected_quick_action)
                        if (rvUnselectedQuickAction != null) {
                            missingId = R.id.tv_active_title
                            val tvActiveTitle =
                                ViewBindings.findChildViewById<TextView>(view, R.id.tv_active_title)
                            if (tvActiveTitle != null) {
                                // The root is cast to NestedScrollView, so the layout's top
                                // element must be one.
                                viewBinding = ManageQuickActionsBinding(
                                    view as NestedScrollView,
                                    rvFixedQuickAction,
                                    rvSelectedQuickAction,
                                    rvUnselectedQuickAction,
                                    tvActiveTitle
                                )
                                return viewBinding.root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initObservers() {

        arguments?.let {
            hasKeyCollection = it.getBoolean("BUNDLE_ARGS_HAS_KEY_COLLECTION")
            quickActionCount = it.getInt("BUNDLE_ARGS_QUICK_ACTIONS_COUNT")
            // Example: a bundle with no count gives getInt 0, which becomes 8, so the title reads
            // with 8 and the selection limit uses 8.
            quickActionCount = if (quickActionCount == 0) 8 else quickActionCount
        }

        viewBinding.tvActiveTitle.text = getString(R.string.quick_actions_manage_desc, quickActionCount)

        // A unit without a status, or a user without a unit, counts as collected, so the key
        // collection action is not offered.
        var keyCollectionStatus = "COLLECTED"
        val userData = sessionStore.getUserData()
        userData?.unit?.let {
            keyCollectionStatus = it.keyCollectionStatus ?: "COLLECTED"
        }

        // The key collection action replaces the whole fixed array only when all four conditions
        // hold; otherwise the standard fixed actions are shown.
        if (userData != null && userData.roles.contains("principal") && hasKeyCollection && keyCollectionStatus != "COLLECTED") {
            fixedQuickActionList.add(getString(R.string.quick_actions_key_collection))
        } else {
            fixedQuickActionList.addAll(resources.getStringArray(R.array.array_list_fixed_quick_action))
        }

        fixedQuickActionAdapter = QuickActionAdapter(callback = object : QuickActionCallback {
            override fun onClick(view: View?, objects: Any, position: Int) {
                isRearranged = true
                // The clicked item is moved from the selected list to the unselected list, and
                // both adapters are refreshed.
                selectedQuickActionList.remove(objects)
                unselectedQuickActionList.add(objects as String)
                selectedQuickActionAdapter.notifyDataSetChanged()
                unselectedQuickActionAdapter.notifyDataSetChanged()
            }

            override fun onTouch(viewHolder: QuickActionAdapter.QuickActionViewHolder?) {
                isRearranged = true
                startDragging(viewHolder!!)
            }
        })

        fixedQuickActionAdapter.setItems(fixedQuickActionList)
        viewBinding.rvFixedQuickAction.adapter = fixedQuickActionAdapter

        selectedQuickActionAdapter = QuickActionAdapter(callback = object : QuickActionCallback {
            override fun onClick(view: View?, objects: Any, position: Int) {
                isRearranged = true
                selectedQuickActionList.remove(objects)
                unselectedQuickActionList.add(objects as String)
                selectedQuickActionAdapter.notifyDataSetChanged()
                unselectedQuickActionAdapter.notifyDataSetChanged()
            }

            override fun onTouch(viewHolder: QuickActionAdapter.QuickActionViewHolder?) {
                isRearranged = true
                startDragging(viewHolder!!)
            }
        }, added = true)

        // A saved list replaces the default empty one before it is given to the adapter. When
        // nothing is saved, the selected list starts empty.
        val sessionListAction = sessionStore.getPlainString("SessionStore.QUICK_ACTIONS_LIST")
        if (!sessionListAction.isNullOrEmpty()) {
            selectedQuickActionList = Gson().fromJson(
                sessionListAction, object : TypeToken<ArrayList<String>>() {}.type
            )
        }

        selectedQuickActionAdapter.setItems(selectedQuickActionList)
        viewBinding.rvSelectedQuickAction.adapter = selectedQuickActionAdapter

        quickActionsList.addAll(resources.getStringArray(R.array.array_list_quick_action))

        unselectedQuickActionAdapter = QuickActionAdapter(callback = object : QuickActionCallback {
            override fun onClick(view: View?, objects: Any, position: Int) {
                isRearranged = true
                // Fixed actions use up part of the limit. Example: limit 8 with 2 fixed leaves
                // room for 6 selected; with 6 already selected, a seventh click shows the limit
                // message instead. isRearranged is set before this check, so a refused click still
                // counts as a change.
                if ((selectedQuickActionList.count()) < (quickActionCount - fixedQuickActionList.size)) {
                    unselectedQuickActionList.remove(objects)
                    selectedQuickActionList.add(objects as String)
                    selectedQuickActionAdapter.notifyDataSetChanged()
                    unselectedQuickActionAdapter.notifyDataSetChanged()
                } else {
                    val warningMessage =
                        getString(R.string.quick_actions_manage_desc, quickActionCount)
                    showSnackBar(warningMessage)
                }
            }

            // Left empty, so the unselected list has no drag handling.
            override fun onTouch(viewHolder: QuickActionAdapter.QuickActionViewHolder?) {}
        }, added = false)

        // Unselected items keep the order of the full action array, minus anything already
        // selected. A saved item missing from that array stays selected but is never offered again
        // once removed.
        for (quickAction in quickActionsList) {
            if (!selectedQuickActionList.contains(quickAction)) {
                unselectedQuickActionList.add(quickAction)
            }
        }
        unselectedQuickActionAdapter.setItems(unselectedQuickActionList)
        viewBinding.rvUnselectedQuickAction.adapter = unselectedQuickActionAdapter

        itemTouchHelper.attachToRecyclerView(viewBinding.rvSelectedQuickAction)
    }

    override fun initListeners() {}

    override fun goBack(): Boolean {
        // With changes, a dialog is shown and false is returned; the screen is left only if the
        // user picks yes, which pops the back stack. With no changes, true is returned.
        if (isRearranged) {
            val goBackWarningDialog = AlertDialogFactory.createAlertDialog(
                title = getString(R.string.unsaved_changes),
                message = getString(R.string.unsaved_changes_desc),
                action1 = getString(R.string.yes),
                action1Result1 = { findNavController().popBackStack() },
                action2 = getString(R.string.no),
            )
            goBackWarningDialog.show(requireActivity().supportFragmentManager, "")
        }
        return !isRearranged
    }

    override fun onResume() {
        super.onResume()
        // The bottom bar is hidden again on every resume.
        showBottomNavBar(false)

        val title = getString(R.string.dashboard_quick_actions)
        val callback = object : ButtonCallback {
            override fun onButtonClick() {
                // Saves under the same key initObservers reads, so the next visit restores this
                // order. Saving and leaving happen only through this button.
                sessionStore.putPlainString(
                    "SessionStore.QUICK_ACTIONS_LIST", Gson().toJson(selectedQuickActionList)
                )
                findNavController().popBackStack()
            }
        }
        setMenuBar(drawableRes = 4, title = title, callback = callback)
    }
}
