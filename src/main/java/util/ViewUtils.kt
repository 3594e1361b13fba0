package util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jalletia.parkplace.R

object ViewUtils {
    /** Marks a form field's label as required: its text followed by a coloured asterisk. */
    fun styleFieldLabel(label: TextView) {
        val text = SpannableStringBuilder(label.text).append(" *")
        text.setSpan(ForegroundColorSpan(ContextCompat.getColor(label.context, R.color.residential_required)),
            text.length - 1, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        label.text = text
    }
}
