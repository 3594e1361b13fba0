// Stand-in for the BetterSpinner widget library, which is not served here: a text field that can't
// be typed into and opens its list of choices when tapped; a picked choice becomes its text.
// Only what the app uses: the AutoCompleteTextView members (setAdapter, setText, getText,
// setOnItemClickListener) it inherits.
package com.weiwangcn.betterspinner.library;

import android.content.Context;
import android.graphics.Rect;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AutoCompleteTextView;

public class BetterSpinner extends AutoCompleteTextView {

    public BetterSpinner(Context context) {
        this(context, null);
    }

    public BetterSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_NULL);
        setCursorVisible(false);
        setFocusable(false);
    }

    /** Every choice shows, whatever the text already holds. */
    @Override
    public boolean enoughToFilter() {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && isEnabled()) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (getAdapter() != null) {
            showDropDown();
        }
        return handled;
    }

    /** A picked choice is set without filtering the list down to it. */
    @Override
    protected void replaceText(CharSequence text) {
        setText(text, false);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused && getAdapter() != null) {
            performFiltering("", 0);
        }
    }
}
