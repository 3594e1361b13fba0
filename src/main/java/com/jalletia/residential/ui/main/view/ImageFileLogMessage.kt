/*
 * Function object that builds a log line holding the attached image's file path each time it is
 * invoked.
 */
package com.jalletia.residential.ui.main.view

import condo.AttachedImage

class ImageFileLogMessage(
    private val image: AttachedImage
) : () -> Any {
    override fun invoke(): Any = "Current img: ${image.filePath}"
}
