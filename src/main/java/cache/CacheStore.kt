package cache

import android.content.Context
import java.io.File

/** The older app's file cache, in the app's cache folder. */
class CacheStore(context: Context) {
    val directory: File = File(context.cacheDir, "store").apply { mkdirs() }

    fun put(key: String, value: String) = File(directory, key).writeText(value)

    fun get(key: String): String? = File(directory, key).takeIf { it.exists() }?.readText()
}
