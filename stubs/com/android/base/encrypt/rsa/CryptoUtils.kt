// Replacement for the base library's RSA helper (the library is not served).
package com.android.base.encrypt.rsa

import android.util.Base64
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

object CryptoUtils {
    /** RSA/PKCS#1 encryption with a Base64 X.509 public key. */
    @JvmStatic
    fun encryptByPublicKey(data: ByteArray, publicKey: String): ByteArray {
        val spec = X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT))
        val key = KeyFactory.getInstance("RSA").generatePublic(spec)
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        return cipher.doFinal(data)
    }
}
