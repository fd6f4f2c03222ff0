package app.di2

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

/**
 * The current app's video cache (media3's [SimpleCache] in the app's cache folder, the least recently played evicted
 * first once it holds an eighth of the free heap, as the older app sizes its own), made on the first [get]: what
 * `app.ui3.PlayerSingleton` reads on the IO dispatcher to build its cached data sources. A [SimpleCache] locks its
 * folder, so one is made per holder.
 */
class SwitchTask(private val context: Context) {
    private val cache: Cache by lazy {
        val runtime = Runtime.getRuntime()
        val available = runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory())
        SimpleCache(File(context.cacheDir, "media"), LeastRecentlyUsedCacheEvictor(available / 8), StandaloneDatabaseProvider(context))
    }

    fun get(): Cache? = cache
}
