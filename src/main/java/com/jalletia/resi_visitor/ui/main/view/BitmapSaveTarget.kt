package com.jalletia.resi_visitor.ui.main.view

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

// Saves the loaded bitmap to a temporary file used as the uploaded image
class BitmapSaveTarget(val fragment: ManageOneTimeInviteFragment) : CustomTarget<Bitmap>() {
    /**
     * Always the same file name in the app files dir, so each load overwrites the last one. Throws
     * if the fragment has no context.
     */
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        fragment.uploadedImage = File(
            fragment.context!!.filesDir,
            "temp_image.jpg"
        )
        try {
            val outStream: OutputStream = FileOutputStream(fragment.uploadedImage)
            // JPEG, as the file name says: the upload takes its content type from the name.
            outStream.use {
                resource.compress(Bitmap.CompressFormat.JPEG, 100, outStream)
                outStream.flush()
            }
        } catch (e: Exception) {
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
