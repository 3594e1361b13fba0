/*
 * Caps the list's height at HEIGHT density-independent pixels while letting it be shorter.
 */
package com.jalletia.resi_common.ui.custom

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class MaxHeightRecyclerView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // The parent's height spec is ignored and replaced by an AT_MOST limit; at density 2.0 the
        // cap is 350 × 2.0 = 700 px.
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec((HEIGHT * Resources.getSystem().displayMetrics.density).toInt(), View.MeasureSpec.AT_MOST))
    }

    companion object {
        const val HEIGHT = 350
    }
}
