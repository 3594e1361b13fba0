package com.jalletia.resi_visitor.ui.main.view

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

// Saves the loaded bitmap to a temporary file used as the uploaded image
class BitmapSaveTarget(val fragment: ManageOneTimeInviteFragment) : r2.c_2<Bitmap>() {
    /**
     * Always the same file name in the app files dir, so each load overwrites the last one. Throws
     * if the fragment has no context.
     */
    override fun g(resource: Bitmap) {
        fragment.uploadedImage = File(
            fragment.context!!.filesDir,
            "temp_image.jpg"
        )
        try {
            val outStream: OutputStream = FileOutputStream(fragment.uploadedImage)
            // PNG is lossless, so the quality argument of 100 has no effect.
            resource.compress(Bitmap.CompressFormat.PNG, 100, outStream)
            outStream.flush()
            outStream.close()
        } catch (e: Exception) {
        }
    }

    override fun f(drawable: Drawable?) {}
}
