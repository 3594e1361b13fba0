/*
 * Edits one Matrix and writes it back as the touched ImageView's image matrix. A newly touched
 * view's current matrix is copied first. Each event then goes to a ScaleGestureDetector for
 * pinches, while one-finger drags are handled here, with scale tracking the total zoom.
 */
package com.jalletia.resi_common.ui.custom

import android.content.Context
import android.graphics.Matrix
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.ImageView

/**
 * Pinch to zoom (1x to 5x, around the fingers) and drag with one finger, for an ImageView whose
 * scale type is matrix.
 */
class ZoomTouchListener(context: Context) : View.OnTouchListener {
    private val matrix = Matrix()
    private var scale = 1f
    private var lastX = 0f
    private var lastY = 0f
    private var target: ImageView? = null

    private val detector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(d: ScaleGestureDetector): Boolean {
            // The clamp applies to the total zoom, not the step. At scale 4 with scaleFactor 1.5,
            // the total of 6 is held to 5, so factor is 1.25 and scale becomes 5.
            val factor = (scale * d.scaleFactor).coerceIn(1f, 5f) / scale
            scale *= factor
            matrix.postScale(factor, factor, d.focusX, d.focusY)
            target?.imageMatrix = matrix
            return true
        }
    })

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val image = v as? ImageView ?: return false
        if (target !== image) {
            target = image
            matrix.set(image.imageMatrix)
        }
        detector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // When one of two fingers lifts, the drag anchor moves to the finger that stays,
                // so the next move does not jump.
                val i = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(i)
                lastY = event.getY(i)
            }
            // No panning happens during a pinch or while more than one finger is down.
            MotionEvent.ACTION_MOVE -> if (!detector.isInProgress && event.pointerCount == 1) {
                matrix.postTranslate(event.x - lastX, event.y - lastY)
                image.imageMatrix = matrix
                lastX = event.x
                lastY = event.y
            }
        }
        return true
    }
}
