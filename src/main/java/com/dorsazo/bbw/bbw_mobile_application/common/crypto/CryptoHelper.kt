/*
 * Encrypts and decrypts strings with an RSA key pair kept in the Android keystore under a
 * caller-chosen alias. encryptString first makes sure the pair exists, encrypts the UTF-8 bytes
 * with the public key and returns Base64 text. decrypt reverses this with the private key of the
 * same alias. Both paths get their key through getKey, and keystore or cipher failures inside the
 * try blocks are logged and yield a null result instead of an exception.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.crypto

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import com.dorsazo.bbw.bbw_mobile_application.common.performance.AppPerformanceReporter
import com.facebook.common.internal.ByteStreams
import com.alvenia.libs.datakit.sharedpref.LBDSharedPreferencesContract
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.Key
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.util.Calendar
import java.util.Date
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.security.auth.x500.X500Principal

class CryptoHelper private constructor(private val context: Context,
                                       private val sharedPreferences: LBDSharedPreferencesContract) {

  /**
   * Any keystore error is logged and not rethrown here, so a later getKey may return null.
   */
  private fun ensureKey(value: String) {
    try {
      val keyStore = KeyStore.getInstance("AndroidKeyStore")
      keyStore.load(null)
      // A new pair is made only when the alias is missing, so repeated calls reuse one pair and
      // values encrypted earlier stay decryptable.
      if (!keyStore.containsAlias(value)) {
        createKey(value)
      }
    } catch (e: Exception) {
      AppPerformanceReporter.getInstance().logException(e)
    }
  }

  private fun createKey(value: String) {
    val end = Calendar.getInstance()
    // The certificate is valid from now until five years later, so a key created today expires on
    // the same date five years on.
    end.add(Calendar.YEAR, 5)
    // The pair allows both encryption and decryption with PKCS#1 v1.5 padding, which matches the
    // RSA/ECB/PKCS1Padding transformation used by encryptString and decrypt.
    val parameterSpec = KeyGenParameterSpec.Builder(value,
      KeyProperties.PURPOSE_DECRYPT or KeyProperties.PURPOSE_ENCRYPT).setEncryptionPaddings(
        KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1).setDigests(
        KeyProperties.DIGEST_SHA256).setSignaturePaddings(
        KeyProperties.SIGNATURE_PADDING_RSA_PKCS1).setCertificateSubject(
        X500Principal("CN=$value")).setCertificateSerialNumber(
        BigInteger.TEN).setCertificateNotBefore(Date()).setCertificateNotAfter(end.time).build()
    val generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")
    generator.initialize(parameterSpec)
    generator.generateKeyPair()
  }

  private fun getKey(alias: String, mode: Int): Key? {
    var key: Key? = null
    try {
      val keyStore = KeyStore.getInstance("AndroidKeyStore")
      keyStore.load(null)

      // For a missing alias, getEntry gives null and this cast throws, so the catch leaves the key
      // null.
      val entry = keyStore.getEntry(alias, null) as KeyStore.PrivateKeyEntry
      key = when (mode) {
        // Encryption uses the certificate's public key; any other mode gets the private key.
        Cipher.ENCRYPT_MODE -> entry.certificate.publicKey
        else -> entry.privateKey
      }
    } catch (e: Exception) {
      AppPerformanceReporter.getInstance().logException(e)
    }

    return key
  }

  fun decrypt(secret: String?, alias: String?): String? {
    var decryptedValue: String? = null
    // A null or empty secret or alias skips all work and returns null.
    if (!secret.isNullOrEmpty() && !alias.isNullOrEmpty()) {
      try {
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        // When getKey has returned null, init fails and the catch leaves the result null.
        cipher.init(Cipher.DECRYPT_MODE, getKey(alias, Cipher.DECRYPT_MODE))
        // Turns the Base64 text produced by encryptString back into the raw ciphertext.
        val input = ByteArrayInputStream(
          Base64.decode(secret.toByteArray(Charset.forName("UTF-8")), Base64.DEFAULT))
        val cipherInputStream = CipherInputStream(input, cipher)
        decryptedValue = String(ByteStreams.toByteArray(cipherInputStream), Charsets.UTF_8)
      } catch (e: Exception) {
        AppPerformanceReporter.getInstance().logException(e)
      }
    }
    return decryptedValue
  }

  fun encryptString(secret: String, alias: String): String? {
    var encryptedValue: String? = null

    try {
      // Creates the pair on first use so getKey has an entry to read.
      ensureKey(alias)
      val input = ByteArrayOutputStream()
      val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
      cipher.init(Cipher.ENCRYPT_MODE, getKey(alias, Cipher.ENCRYPT_MODE))
      val outputStream = CipherOutputStream(input, cipher)
      // One RSA block under this padding holds at most the key size in bytes minus 11, e.g. 245
      // bytes for a 2048-bit key, so longer UTF-8 secrets do not fit.
      outputStream.write(secret.toByteArray(Charset.forName("UTF-8")))
      // Closing finishes the cipher and writes the ciphertext into input, so input must not be
      // read before this.
      outputStream.close()
      // Base64.DEFAULT may insert line breaks, which the Base64.DEFAULT decoding in decrypt
      // accepts.
      encryptedValue = Base64.encodeToString(input.toByteArray(), Base64.DEFAULT)
    } catch (e: Exception) {
      AppPerformanceReporter.getInstance().logException(e)
    }

    return encryptedValue
  }

  companion object {
    @JvmStatic
    fun newInstance(context: Context,
                    sharedPreferences: LBDSharedPreferencesContract): CryptoHelper {
      return CryptoHelper(context, sharedPreferences)
    }
  }
}
