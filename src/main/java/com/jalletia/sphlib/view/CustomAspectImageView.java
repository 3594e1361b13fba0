/*
 * ImageView that keeps its measured width and derives its height from the ratio, when the aspect_X
 * and aspect_Y attributes are both positive; otherwise it measures as a plain image view.
 */
package com.jalletia.sphlib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.jalletia.parkplace.R;

public class CustomAspectImageView extends AppCompatImageView {

    private int aspectX = 0;
    private int aspectY = 0;


    public CustomAspectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAspectAttributes(context, attrs);
    }

    private void readAspectAttributes(Context context, AttributeSet attrs) {
        // In the layout editor the attributes are not read, so both ratios stay 0 and no resizing
        // happens.
        if (isInEditMode()) {
            return;
        }

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.CustomAspectImageView,
                0, 0);

        try {
            aspectX = a.getInteger(R.styleable.CustomAspectImageView_aspect_X, 0);
            aspectY = a.getInteger(R.styleable.CustomAspectImageView_aspect_Y, 0);
        } finally {
            // Recycled in finally so the TypedArray is released even if reading throws.
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        float imageWidth = getMeasuredWidth();

        if (aspectX > 0 && aspectY > 0) {
            // Width 1080 with 16:9 gives 1080*9/16 = 607.5, which is truncated to 607.
            int newHeight = (int)( (imageWidth * aspectY) / aspectX );
            setMeasuredDimension((int)imageWidth, newHeight);
        }
    }
}
