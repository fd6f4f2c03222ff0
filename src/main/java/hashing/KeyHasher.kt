package hashing

import java.security.MessageDigest

/** Hashes a cache key into a file name: the key's SHA-256, in lower-case hex. */
object KeyHasher {
    @JvmStatic
    fun hash(key: String?): String? =
        key?.let { MessageDigest.getInstance("SHA-256").digest(it.toByteArray()).joinToString("") { b -> "%02x".format(b) } }
}
