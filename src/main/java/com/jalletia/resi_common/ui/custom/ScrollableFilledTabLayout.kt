/*
 * Makes scrollable tabs at least fill the layout's width by sharing the measured width evenly
 * among the tabs.
 */
package com.jalletia.resi_common.ui.custom

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.tabs.TabLayout

class ScrollableFilledTabLayout(context: Context, attrs: AttributeSet?) : TabLayout(context, attrs, 0) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        try {
            // Returns early with no tabs, which avoids dividing by zero; tabMode is then not set.
            if (tabCount == 0) return
            val scrollableTabMinWidthField = TabLayout::class.java.getDeclaredField("scrollableTabMinWidth")
            scrollableTabMinWidthField.isAccessible = true
            // Sets the private TabLayout minimum tab width through reflection; with 1080 px and 3
            // tabs each tab is at least 360 px wide.
            scrollableTabMinWidthField[this] = (measuredWidth / tabCount)
        } catch (e: Exception) {
            // If the field cannot be found or set, the error is only printed and measuring goes
            // on.
            e.printStackTrace()
        }

        // scrollable mode
        tabMode = 0
    }
}
