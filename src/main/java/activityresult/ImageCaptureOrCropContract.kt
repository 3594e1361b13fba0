/*
 * Picks its behaviour from the mode fixed at construction. Mode 0 asks a camera app to write a
 * photo to the Uri given as input and reports only whether the result was OK. Every other mode
 * starts CropImageActivity with a bundle built from the input and returns the cropper's parcelable
 * result or a fallback. No mode answers synchronously, so an activity is always launched.
 */
package activityresult

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import com.canhub.cropper.CropImageActivity
import w2.h_2
import w2.j_2

/** Mode 0 captures a picture into the given [Uri]; any other mode opens the image cropper. */
class ImageCaptureOrCropContract(
    private val mode: Int,
) : ResultContract<Any, Any>() {
    override fun createIntent(context: Context, input: Any): Intent {
        return when (mode) {
            0 -> Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(
                MediaStore.EXTRA_OUTPUT,
                input as Uri,
            )
            else -> {
                // Outside mode 0 the input must be a j_2, just as mode 0 needs a Uri; any other
                // type throws ClassCastException.
                val i = input as j_2
                i.b.a()

                Intent(context, CropImageActivity::class.java).apply {
                    putExtra(
                        "CROP_IMAGE_EXTRA_BUNDLE",
                        Bundle().apply {
                            putParcelable("CROP_IMAGE_EXTRA_SOURCE", i.a)
                            putParcelable("CROP_IMAGE_EXTRA_OPTIONS", i.b)
                            putParcelable("PICK_IMAGE_SOURCE_OPTIONS", i.c)
                        },
                    )
                }
            }
        }
    }

    override fun getSynchronousResult(context: Context, input: Any) = when (mode) {
        0 -> null
        else -> null
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Any {
        return when (mode) {
            0 -> resultCode == Activity.RESULT_OK
            else -> {
                val result = (if (intent == null) null else intent.getParcelableExtra<Parcelable>("CROP_IMAGE_EXTRA_RESULT")) as? h_2.a_2
                // A missing extra, an extra of another type and a cancelled result all map to
                // h_2.b_2.Z, so this branch never returns null.
                if (result == null || resultCode == Activity.RESULT_CANCELED) h_2.b_2.Z else result
            }
        }
    }

}
