package unnamed

import java.security.MessageDigest
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Decrypts an encrypted reply body: Base64 text of AES/ECB/PKCS5Padding ciphertext, under the
 * AES-128 key made of the first 16 bytes of SHA-256(key).
 */
object ResponseCipher {
    fun decrypt(cipherText: String, key: String): String {
        val secret = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.toByteArray(Charsets.UTF_8)).copyOf(16), "AES")
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, secret)
        return String(cipher.doFinal(Base64.getDecoder().decode(cipherText.trim())), Charsets.UTF_8)
    }
}
