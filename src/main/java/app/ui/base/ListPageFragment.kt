/*
 * Base for list screens that share one layout. It inflates the layout, checks that every expected
 * child view exists, and wraps a subset of those views in a binding. BaseFragment's onCreateView
 * calls viewBindingRoot before onViewCreated calls initListeners, so viewBinding is set before the
 * swipe-to-refresh listener and the loading and background helpers use it. Calling those helpers
 * earlier throws. Subclasses implement refreshPage and initObservers.
 */
package app.ui.base

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jalletia.parkplace.R
import app.databinding.ListPageBinding

abstract class ListPageFragment : BaseFragment() {
    /**
     * Starts at -1; nothing in this class reads or changes it.
     */
    var currentPage : Int = -1
    lateinit var viewBinding: ListPageBinding

    /**
     * Inflates the list page layout and binds its views; fails on the first missing required view.
     */
    override fun viewBindingRoot(container: ViewGroup?): View {
        val view = layoutInflater.inflate(R.layout.fragment_list_page, container, false)

        // Throws NullPointerException naming the missing resource, so a layout lacking any listed
        // ID fails at inflation rather than later.
        fun requireView(id: Int): View {
            val child: View? = ViewBindings.findChildViewById(view, id)
            return child ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )
        }

        // Views without a variable are checked for presence only and are not part of the binding.
        requireView(R.id.bullet_1)
        requireView(R.id.bullet_1_desc)
        requireView(R.id.bullet_2)
        requireView(R.id.bullet_2_desc)
        requireView(R.id.bullet_3)
        requireView(R.id.bullet_3_desc)
        requireView(R.id.bullet_end)
        requireView(R.id.bullet_layout)
        requireView(R.id.footer_layout)
        val imgNoRecord = requireView(R.id.img_no_record) as ImageView
        requireView(R.id.line)
        val loadingBar = requireView(R.id.loading_bar) as ProgressBar
        val nestedScrollView = requireView(R.id.nested_scroll_view) as NestedScrollView
        val rootLayout = requireView(R.id.root_layout) as LinearLayout
        val rvList = requireView(R.id.rv_list) as RecyclerView
        requireView(R.id.rv_unavailable_list)
        requireView(R.id.search_bar)
        val swipeRefresh = requireView(R.id.swipe_refresh) as SwipeRefreshLayout
        val tvAdd = requireView(R.id.tv_add) as TextView
        requireView(R.id.tv_desc)
        val tvDisclaimer = requireView(R.id.tv_disclaimer) as TextView
        val tvNoRecord = requireView(R.id.tv_no_record) as TextView
        val tvNoRecordTitle = requireView(R.id.tv_no_record_title) as TextView
        val tvTitle = requireView(R.id.tv_title) as TextView
        requireView(R.id.tv_unavailable_list_desc)
        requireView(R.id.tv_unavailable_list_title)
        requireView(R.id.unavailable_list_layout)

        // The root view is cast to ConstraintLayout, so the layout's root must be one. The
        // remaining arguments follow the binding constructor's order.
        viewBinding = ListPageBinding(
            view as ConstraintLayout,
            imgNoRecord, loadingBar, nestedScrollView, rootLayout, rvList,
            swipeRefresh, tvAdd, tvDisclaimer, tvNoRecord, tvNoRecordTitle,
            tvTitle
        )
        return viewBinding.root
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden bar takes no space in the layout.
     */
    fun showLoadingBar(flag: Boolean) {
        when (flag) {
            true -> {
                viewBinding.loadingBar.visibility = View.VISIBLE
            }
            false -> {
                viewBinding.loadingBar.visibility = View.GONE
            }
        }
    }

    fun setBackgroundImage(drawableRes: Int) {
        viewBinding.nestedScrollView.background =
            ContextCompat.getDrawable(requireContext(), drawableRes)
    }

    abstract fun refreshPage()

    /**
     * Pulling to refresh calls refreshPage. The indicator is not cleared here, so stopping it is
     * left to refreshPage's implementation.
     */
    override fun initListeners() {
        viewBinding.swipeRefresh.setOnRefreshListener {
            refreshPage()
        }
    }
}
