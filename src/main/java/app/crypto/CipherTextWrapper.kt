/*
 * Pairs encrypted bytes with the initialization vector needed to decrypt them.
 */
package app.crypto

data class CipherTextWrapper(
  val ciphertext: ByteArray,
  val initializationVector: ByteArray?
)
