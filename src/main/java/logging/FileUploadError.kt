package logging

/** Log text when a picked photo can't be attached to an upload. */
object FileUploadError : () -> Any {
    override fun invoke(): Any = "Failed to attach a file to the upload"
}
