/*
 * Decodes Base64 text into a UTF-8 string; null input, empty input and input that fails to decode
 * are all returned unchanged.
 */
package com.alvenia.libs.datakit

import android.util.Base64

/**
 * Class for decoding Base64 String
 */
object Base64Util {
	@JvmStatic
	fun decode(encodedString: String?): String? {
		var decodedString = encodedString
		if (encodedString != null && !encodedString.isEmpty()) {
			decodedString = try {
				val decodedBytes = Base64.decode(encodedString, Base64.DEFAULT)
				String(decodedBytes, Charsets.UTF_8)
			} catch (exp: Exception) {
				encodedString
			}
		}
		return decodedString
	}
}
