/*
 * Saves objects as Gson JSON, encrypted through DataCryptoHelper, in app-private files named
 * ENCRYPTED_PREFIX plus a key, and reads them back with fallbacks. Writes pass from set or
 * setAsync to secureWriteToDisk, which serializes under a lock, then to writeSecureData, which
 * encrypts and writes. Reads pass from get to readSecureData, which decrypts the prefixed file or
 * else reads an unprefixed plain file, then to openAsset, then to Gson; any failure there becomes
 * null. The async variants do the work on the io scheduler and deliver on the Android main thread.
 * Removal matches plain and prefixed names, and the bulk clears keep "IV_FILE".
 */
package com.alvenia.libs.datakit.disk

import android.content.Context
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.alvenia.libs.datakit.DataCryptoHelper
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader

/**
 * Instances come only from newInstance, since the constructor is private.
 */
class LBDDiskCacheManager private constructor(private val context: Context, private val cryptoHelper: DataCryptoHelper) :
	LBDDiskCacheContract() {

	private val gson = GsonBuilder().disableHtmlEscaping().create()

	companion object {
		private val TAG = LBDDiskCacheManager::class.java.simpleName
		// Marks encrypted files; an unprefixed file with the same key is read as plain JSON when
		// decryption yields nothing, and removal deletes both forms.
		private const val ENCRYPTED_PREFIX = "encrypted_prefix_"

		@JvmStatic
		internal fun newInstance(context: Context, cryptoHelper: DataCryptoHelper): LBDDiskCacheManager {
			return LBDDiskCacheManager(context, cryptoHelper)
		}
	}

	override fun <T : Any> set(key: String?, value: T) {

		// A null key uses the runtime class's simple name, so a User value is stored in
		// "encrypted_prefix_User".
		val fileName = key ?: value::class.java.simpleName

		//Secure write file
		secureWriteToDisk(value, fileName)
	}

	override fun <T : Any> setAsync(key: String?, value: T): Completable {

		return Completable.create { emitter ->

			val fileName = key ?: value::class.java.simpleName

			// A failed write emits LBDDiskSaveException only while a subscriber is still attached.
			if (secureWriteToDisk(value, fileName)) {
				emitter.onComplete()
			} else if (!emitter.isDisposed) emitter.tryOnError(LBDDiskSaveException(fileName))

		}.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
	}

	override fun <T> get(clazz: Class<T>, key: String?, defaultFileName: String?): T? {
		val fileName = key ?: clazz.simpleName
		var data = readSecureData(fileName) //Attempt to read local data

		//If local data could not be retrieved, fallback to asset JSON data
		if ((data == null || data.isEmpty()) && defaultFileName != null) {
			data = openAsset(defaultFileName)
		}

		if (data == null || data.isEmpty()) {
			return null
		}

		// Only JsonSyntaxException is caught, so malformed stored data returns null, the same as
		// absent data.
		return try {
			gson.fromJson(data, clazz)
		} catch (syntaxException: JsonSyntaxException) {
			null
		}
	}

	override fun <T> getAsync(clazz: Class<T>, key: String?, defaultFileName: String?): Single<T> {

		return Single.create<T> { emitter ->

			val fileName = key ?: clazz.simpleName

			//Attempt to get the data from disk (or asset if set)
			val data = get(clazz, key, defaultFileName)

			// If the emitter is already disposed and nothing was found, nothing is emitted.
			when {
				//If data was successfully retrieved send it back
				data != null -> emitter.onSuccess(data)

				//Otherwise send back an asset retrieval error if an asset was given, else a disk retrieval error
				!emitter.isDisposed -> if (defaultFileName != null) {
					emitter.tryOnError(LBDAssetRetrievalException(fileName))
				} else {
					emitter.tryOnError(LBDDiskRetrievalException(fileName))
				}
			}
		}.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
	}

	override fun <T> removeFromDisk(clazz: Class<T>) {
		removeFromDisk(clazz.simpleName)
	}

	override fun removeFromDisk(key: String?) {
		// A null or empty key deletes nothing.
		if (key == null || key.isEmpty()) return

		val files = context.fileList()

		if (files != null) {
			val filesToDelete = ArrayList<String>()

			files.forEach { file ->
				if (file.equals(key, ignoreCase = true) || file.equals(ENCRYPTED_PREFIX + key, ignoreCase = true)) {
					filesToDelete.add(file)
				}
			}

			filesToDelete.forEach { fileToDelete ->
				context.deleteFile(fileToDelete)
			}
		}
	}

	override fun removeAllFromDisk() {
		val files = context.fileList()

		if (files != null) {
			// Every file except "IV_FILE" is deleted, whether it was written by this class or not.
			val filesToDelete = files.filterNot { it == "IV_FILE" }

			filesToDelete.forEach { fileToDelete ->
				context.deleteFile(fileToDelete)
			}
		}
	}

	override fun removeAllFromDiskExcept(keyList: List<String>?) {
		// A null or empty list returns without deleting anything, rather than clearing everything.
		if (keyList == null || keyList.isEmpty()) return

		val filesToSkip = ArrayList<String>()
		filesToSkip.add("IV_FILE") //Do not want to remove this file
		filesToSkip.addAll(keyList.filterNotNull())

		val filesOnDisk = context.fileList()

		if (filesOnDisk != null) {
			val filesToDelete = ArrayList<String>()

			filesOnDisk.forEach { file ->
				if (!filesToSkip.contains(file) && !filesToSkip.contains(file.replace(ENCRYPTED_PREFIX, ""))) {
					filesToDelete.add(file)
				}
			}

			filesToDelete.forEach { fileToDelete ->
				context.deleteFile(fileToDelete)
			}
		}
	}

	override fun removeFromDisk(keyList: List<String>) {

		val filesOnDisk = context.fileList()

		if (filesOnDisk != null) {
			val filesToDelete = ArrayList<String>()

			filesOnDisk.forEach { file ->
				if (keyList.contains(file) || keyList.contains(file.replace(ENCRYPTED_PREFIX, ""))) {
					filesToDelete.add(file)
				}
			}

			filesToDelete.forEach { fileToDelete ->
				context.deleteFile(fileToDelete)
			}
		}
	}

	override fun writeToFile(filePath: String, bytes: ByteArray): Single<Boolean> {
		// Failures come back as a false value, never as an error signal.
		return Single.create<Boolean> { emitter ->
			emitter.onSuccess(write(filePath, bytes))
		}
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
	}

	private fun secureWriteToDisk(item: Any, fileName: String): Boolean {
		// Locking on this instance keeps concurrent set and setAsync calls from writing at the
		// same time; reads take no lock.
		synchronized(this) {
			//Encrypt data after it has been converted to string
			val jsonToString = gson.toJson(item, item::class.java)
			return writeSecureData(jsonToString, fileName, context)
		}
	}

	/**
	 * Encrypts the passed in [content] and attempts to write it to disk.
	 *
	 * @return True indicates the write was successful, False indicates failure
	 */
	private fun writeSecureData(content: String, fileName: String, context: Context): Boolean {
		var fileOutputStream: FileOutputStream? = null

		return try {
			val encryptedData = cryptoHelper.encrypt(content)

			// MODE_PRIVATE replaces any existing file; an exception from encryption or I/O makes
			// the method return false.
			fileOutputStream = context.openFileOutput(ENCRYPTED_PREFIX + fileName, Context.MODE_PRIVATE)
			fileOutputStream.write(encryptedData.toByteArray(Charsets.UTF_8))
			true

		} catch (e: Exception) {
			//Do nothing
			false

		} finally {
			try {
				fileOutputStream?.close()
			} catch (e: IOException) { /* Do nothing */
			}
		}
	}

	/**
	 * Reads the whole prefixed file in 8 KiB chunks and decrypts it; any exception leaves data
	 * null.
	 */
	private fun readSecureData(fileName: String): String? {
		var fileInputStream: FileInputStream? = null
		var data: String? = null

		try {
			fileInputStream = context.openFileInput(ENCRYPTED_PREFIX + fileName)
			val bos = ByteArrayOutputStream()
			val buffer = ByteArray(8192)
			var len: Int

			while (fileInputStream.read(buffer).also { len = it } != -1) {
				bos.write(buffer, 0, len)
			}

			val encryptedData = String(bos.toByteArray(), Charsets.UTF_8)

			data = cryptoHelper.decrypt(encryptedData)

		} catch (e: Exception) {
			// Do nothing
		} finally {
			try {
				fileInputStream?.close()
			} catch (e: IOException) {
				//Do nothing
			}
		}

		// A null or empty decryption falls back to the unprefixed file, read as plain text.
		return if (data != null && data.isNotEmpty()) {
			data
		} else {
			openDiskContent(fileName)
		}
	}

	private fun write(path: String, data: ByteArray): Boolean {
		var outputStream: FileOutputStream? = null

		try {
			// Parent directories are created first; for example, "/a/b/c.bin" creates "/a/b".
			val directory = getDirectory(path)
			val fileDirectory = File(directory)
			if (!fileDirectory.exists()) fileDirectory.mkdirs()

			// The path is used exactly as given, not resolved against the app files directory.
			outputStream = FileOutputStream(path)
			outputStream.write(data)

		} catch (e: Exception) {
			return false

		} finally {
			try {
				outputStream?.close()
			} catch (e: IOException) {
				// A failed close reports false even if the bytes were written.
				return false
			}
		}

		return true
	}

	/**
	 * Reads an unprefixed file line by line; line breaks are dropped, which leaves JSON parseable.
	 */
	private fun openDiskContent(fileName: String): String? {

		var fileInputStream: FileInputStream? = null
		var inputStreamReader: InputStreamReader? = null
		var bufferedReader: BufferedReader? = null
		val responseBuilder = StringBuilder()

		try {
			fileInputStream = context.openFileInput(fileName)
			inputStreamReader = InputStreamReader(fileInputStream)
			bufferedReader = BufferedReader(inputStreamReader)
			var bufferedReaderString: String?

			while (run {
					bufferedReaderString = bufferedReader.readLine()
					bufferedReaderString
				} != null) {

				responseBuilder.append(bufferedReaderString)
			}
		} catch (e: IOException) {
			//Do nothing
		} finally {
			try {
				fileInputStream?.close()
				inputStreamReader?.close()
				bufferedReader?.close()
			} catch (e: IOException) { /* Do nothing */
			}
		}

		// An empty or unreadable file yields null, so callers treat it as missing.
		return if (responseBuilder.isNotEmpty()) {
			responseBuilder.toString()
		} else {
			null
		}
	}

	/**
	 * Returns the text before the last separator; a path with no separator yields "".
	 */
	private fun getDirectory(path: String): String {
		if (path.isEmpty()) return path

		val lastIndexOfSeparator = path.lastIndexOf(File.separator)

		return if (lastIndexOfSeparator == -1) {
			""
		} else {
			path.substring(0, lastIndexOfSeparator)
		}
	}

	/**
	 * Works like openDiskContent but reads from the app's bundled assets.
	 */
	private fun openAsset(name: String): String? {
		var inputStream: InputStreamReader? = null
		var bufferedReader: BufferedReader? = null
		val responseBuilder = StringBuilder()

		try {
			inputStream = InputStreamReader(context.assets.open(name))
			bufferedReader = BufferedReader(inputStream)
			var bufferedReaderString: String?

			while (run {
					bufferedReaderString = bufferedReader.readLine()
					bufferedReaderString
				} != null) {

				responseBuilder.append(bufferedReaderString)
			}
		} catch (e: IOException) {
			//Do nothing
		} finally {
			try {
				inputStream?.close()
				bufferedReader?.close()
			} catch (e: IOException) { /* Do nothing */
			}
		}

		return if (responseBuilder.isNotEmpty()) {
			responseBuilder.toString()
		} else {
			null
		}
	}
}
