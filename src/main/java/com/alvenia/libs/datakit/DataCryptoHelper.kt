package com.alvenia.libs.datakit

import android.content.Context
import android.provider.Settings
import android.util.Base64
import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Decrypt and Encrypt the data
 */
open class DataCryptoHelper(context: Context) {

	private val context: Context = context.applicationContext

	private lateinit var writer: Cipher

	private lateinit var reader: Cipher

	/**
	 * Both ciphers share one key and one IV, so text encrypted on this device decrypts here only
	 * while the ANDROID_ID and the IV_FILE stay the same.
	 */
	init {
		try {
			writer = Cipher.getInstance(TRANSFORMATION)
			reader = Cipher.getInstance(TRANSFORMATION)
			val androidId: String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
			initCiphers(androidId)
		} catch (e: GeneralSecurityException) {
			// Checked crypto failures are rethrown unchecked, so building this helper can throw
			// DataCryptoException.
			throw DataCryptoException(e)
		} catch (e: UnsupportedEncodingException) {
			throw DataCryptoException(e)
		}
	}

	/**
	 * This function will decrypt the encrypted string
	 * @param securedEncodedValue encoded string
	 * @return the string that has been decrypted
	 */
	fun decrypt(securedEncodedValue: String): String {
		val start = System.currentTimeMillis()
		// NO_WRAP must match the flag used in encrypt, or the decoded ciphertext will not line up.
		val encryptedVal = Base64.decode(securedEncodedValue, Base64.NO_WRAP)
		val value = convert(reader, encryptedVal)
		try {
			return String(value, Charset.forName("UTF-8"))
		} catch (e: UnsupportedEncodingException) {
			e.message
			throw DataCryptoException(e)
		} finally {
			val end = System.currentTimeMillis()
			if (Log.isLoggable(TAG, Log.VERBOSE)) {
				val byteSize = securedEncodedValue.toByteArray().size
				val time = end - start
				String.format("Time taken to decrypt %d length of data is %d", byteSize, time)
			}
		}
	}

	/**
	 * This function will encrypt the given string
	 * @param value plain string
	 * @return the string that has been encrypted
	 */
	fun encrypt(value: String): String {
		try {
			return encrypt(value.toByteArray(Charset.forName("UTF-8")))
		} catch (e: UnsupportedEncodingException) {
			e.message
			throw DataCryptoException(e)
		}
	}

	/**
	 * Class that extends run time exception
	 */
	class DataCryptoException(e: Throwable) : RuntimeException(e)

	companion object {
		const val IV_FILE = "IV_FILE"
		private const val SECRET_KEY_HASH_TRANSFORMATION = "SHA-256"
		private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
		private const val TAG = "DataCrypto"
		private const val CHARSET = "UTF-8"

		/**
		 * Synchronized because one Cipher instance is shared by every call, and doFinal is not
		 * safe to run concurrently. Any failure, such as bad padding from a wrong key or IV,
		 * becomes DataCryptoException.
		 */
		@JvmStatic
		@Synchronized
		private fun convert(cipher: Cipher, bs: ByteArray): ByteArray {
			try {
				return cipher.doFinal(bs)
			} catch (e: Exception) {
				throw DataCryptoException(e)
			}

		}
	}

	/**
	 * This method will return IV parameter specification which is required to encrypt or decrypt
	 * @return an IvParameterSpec object
	 */
	protected val iv: IvParameterSpec
		get() {
			var iv: ByteArray? = null
			// The IV is kept in a private file so that data encrypted in an earlier session can
			// still be decrypted.
			val file = File(context.filesDir.toString() + "/" + IV_FILE)
			if (file.exists()) {
				val fileSize = file.length().toInt()
				val fileBytes = ByteArray(fileSize)
				try {
					val inputStream = FileInputStream(file)
					// A single read may return fewer than fileSize bytes and leave the rest of the
					// array as zero.
					inputStream.read(fileBytes, 0, fileSize)
					inputStream.close()
					iv = fileBytes
				} catch (e: IOException) {
					e.message
				}

			}

			// Runs when the file is missing or could not be read. A fresh random IV of one block
			// (16 bytes for AES) is made and stored. If it cannot be written, data encrypted now
			// cannot be read after a restart.
			if (iv == null) {
				iv = ByteArray(writer.blockSize)
				SecureRandom().nextBytes(iv)

				try {
					val outputStream = context.openFileOutput(IV_FILE, Context.MODE_PRIVATE)
					outputStream.write(iv)
					outputStream.close()
				} catch (e: IOException) {
					e.message
				}

			}

			return IvParameterSpec(iv)
		}

	protected fun initCiphers(secureKey: String) {
		// The SHA-256 digest of the ANDROID_ID gives a 32-byte AES-256 key.
		val secureKeyHash1 = MessageDigest.getInstance(SECRET_KEY_HASH_TRANSFORMATION)
		secureKeyHash1.reset()

		val secureKeyHash = secureKeyHash1.digest(
				secureKey.toByteArray(Charset.forName(CHARSET)))

		val secretKeySpec = SecretKeySpec(
				secureKeyHash, TRANSFORMATION)

		// The IV getter reads writer.blockSize, so it must run after writer is created.
		val ivSpec = iv
		writer.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivSpec)
		reader.init(Cipher.DECRYPT_MODE, secretKeySpec, ivSpec)
	}

	/**
	 * This function will encrypt the given bytes
	 * @param bytes of the string to be encrypted
	 * @return the string that has been encrypted
	 */
	fun encrypt(bytes: ByteArray): String {
		val start = System.currentTimeMillis()
		val encrypted = convert(writer, bytes)
		val value = Base64.encodeToString(encrypted, Base64.NO_WRAP)
		val end = System.currentTimeMillis()
		if (Log.isLoggable(TAG, Log.VERBOSE)) {
			val byteSize = bytes.size
			val time = end - start
			String.format("Time taken to encrypt %d length of data is %d", byteSize, time)
		}
		return value
	}
}
