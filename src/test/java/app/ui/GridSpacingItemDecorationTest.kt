/*
 * Lays out a real RecyclerView with a three-column grid and GridSpacingItemDecoration(3, 30), then
 * works out each child's insets from the gap between its decorated bounds and its own edges. It
 * checks that the side insets split the spacing evenly and that only rows after the first get a
 * top gap.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GridSpacingItemDecorationTest {

    @Test
    fun gridCellsShareTheSpacingEvenlyAndOnlyLaterRowsGetATopGap() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val recycler = RecyclerView(context).apply {
            // Three columns over six items give two rows of three.
            layoutManager = GridLayoutManager(context, 3)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(FrameLayout(parent.context).apply {
                        layoutParams = RecyclerView.LayoutParams(30, 30)
                    }) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
                override fun getItemCount() = 6
            }
            addItemDecoration(GridSpacingItemDecoration(3, 30))
            // An exact 600x600 measure and layout create and place the children without attaching
            // a window, so the decoration's offsets are applied.
            measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
            layout(0, 0, 600, 600)
        }
        val offsets = (0 until recycler.childCount).map { i ->
            Rect().also { recycler.getDecoratedBoundsWithMargins(recycler.getChildAt(i), it) }
                .let { bounds ->
                    val child = recycler.getChildAt(i)
                    // The left and top insets are the child's edge minus the decorated bound, and
                    // the right and bottom insets are the decorated bound minus the child's edge.
                    Rect(child.left - bounds.left, child.top - bounds.top,
                        bounds.right - child.right, bounds.bottom - child.bottom)
                }
        }
        assertEquals(6, offsets.size)
        // With spacing 30 over three columns, each cell gets 20 in total side insets, split as
        // 0+20, 10+10 and 20+0. The outer edges get no gap, and each inner gap adds up to 30 (20 +
        // 10).
        assertEquals(listOf(0 to 20, 10 to 10, 20 to 0), offsets.take(3).map { it.left to it.right })
        // Only positions 3 to 5, the second row, get a 30 top inset.
        assertEquals(listOf(0, 0, 0, 30, 30, 30), offsets.map { it.top })
    }
}
