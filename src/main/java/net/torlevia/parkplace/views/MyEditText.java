/*
 * An EditText that applies a bundled typeface chosen by an integer XML attribute, falling back to
 * Neutra Book when no valid index is given.
 */
package net.torlevia.parkplace.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

import net.torlevia.parkplace.ViewAttributes;
import net.torlevia.parkplace.utils.FontStyle;

public class MyEditText extends EditText {
    public MyEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    /**
     * Walks FontStyle in declaration order, so fontIndex is an ordinal. For example, 0 gives
     * FONT_NEUTRA_BOOK and 3 gives FONT_NEUTRA_BOLD, while -1 or 4 match nothing and reach the
     * default below.
     */
    public void setFont(int fontIndex) {
        int index = 0;
        for (FontStyle fontStyle: FontStyle.values()) {
            if(index++ == fontIndex) {
                setTypeface(Typeface.createFromAsset(getContext().getAssets(), fontStyle.getPath()));
                return;
            }
        }

        setTypeface(Typeface.createFromAsset(getContext().getAssets(), FontStyle.FONT_NEUTRA_BOOK.getPath()));
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (isInEditMode()) {
            return;
        }

        TypedArray a = getContext().obtainStyledAttributes(
                attrs, ViewAttributes.MyTextView, 0, 0);

        // Reads the first entry of the shared MyTextView styleable. An unset attribute yields -1,
        // which setFont turns into the default font.
        int fontIndex = a.getInt(0, -1);

        a.recycle();
        setFont(fontIndex);
    }

}
