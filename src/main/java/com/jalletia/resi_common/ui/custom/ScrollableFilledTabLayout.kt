package com.jalletia.resi_common.ui.custom

import android.content.Context
import android.util.AttributeSet

import z5.e_2

class ScrollableFilledTabLayout(context: Context, attrs: AttributeSet?) : e_2(context, attrs, 0) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        try {
            if (tabCount == 0) return
            val scrollableTabMinWidthField = e_2::class.java.getDeclaredField("r0")
            scrollableTabMinWidthField.isAccessible = true
            scrollableTabMinWidthField[this] = (measuredWidth / tabCount)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // scrollable mode
        tabMode = 0
    }
}
