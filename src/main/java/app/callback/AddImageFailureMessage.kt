/*
 * Exposes a fixed image-add failure text through a lambda typed to return Any.
 */
package app.callback

val addImageFailureMessage: () -> Any = { "Failed to add image!!" }
