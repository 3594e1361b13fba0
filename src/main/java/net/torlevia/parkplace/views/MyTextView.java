/*
 * A TextView that loads a bundled typeface from assets, chosen either by an integer XML attribute
 * or directly by FontStyle. A missing or out-of-range index falls back to Neutra Book.
 */
package net.torlevia.parkplace.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import net.torlevia.parkplace.ViewAttributes;
import net.torlevia.parkplace.utils.FontStyle;

public class MyTextView extends TextView {
    public MyTextView(Context context, AttributeSet attrs) {
        // Passes 0 as the default style attribute, so no theme style is looked up, unlike
        // MyEditText, which uses editTextStyle.
        this(context, attrs, 0);
    }

    /**
     * Matches fontIndex against FontStyle ordinals, so 2 selects FONT_PLAY_FAIR_REGULAR. Any value
     * outside 0 to 3 falls through to Neutra Book.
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

    /**
     * Skips the index lookup, so a null fontStyle is not given a default here.
     */
    public void setFont(FontStyle fontStyle) {
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), fontStyle.getPath()));
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Returns before any asset loading in layout editors, so previews keep the platform
        // typeface.
        if (isInEditMode()) {
            return;
        }

        TypedArray a = getContext().obtainStyledAttributes(
                attrs, ViewAttributes.MyTextView, 0, 0);

        int fontIndex = a.getInt(0, -1);

        a.recycle();
        setFont(fontIndex);
    }

}
