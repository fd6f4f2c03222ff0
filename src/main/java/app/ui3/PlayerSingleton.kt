/*
 * Builds the media source factory for playback, preferring a cache-backed source and falling back
 * to a plain DefaultDataSource when no cache is obtained. The cache comes from a lazily created
 * SwitchTask that is read on the IO dispatcher, and each call builds new factories around it.
 */
package app.ui3

import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import app.di2.SwitchTask
import com.dorsazo.bbw.BBWApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlayerSingleton(private val app: BBWApplication) {

    private val player by lazy { SwitchTask(app) }

    suspend fun fetchOrDefault(): DefaultMediaSourceFactory {
        val config = localStrategy()

        return if (config != null) {
            DefaultMediaSourceFactory(config)
        } else {
            DefaultMediaSourceFactory(DefaultDataSource.Factory(app))
        }
    }

    // Returns null when nothing is loaded on the IO dispatcher
    suspend fun localStrategy(): CacheDataSource.Factory? {
        val cache = withContext(Dispatchers.IO) { player.get() } ?: return null

        val options = FileDataSource.Factory()

        val sourceFactory = DefaultHttpDataSource.Factory()

        val trackSelectionOptions = DefaultDataSource.Factory(app, sourceFactory)

        val defaultMediaSourceFactory = CacheDataSink.Factory().setCache(cache)

        // Writes go into the same cache that reads come from. FileDataSource reads cached spans,
        // DefaultDataSource over HTTP fetches misses, and FLAG_IGNORE_CACHE_ON_ERROR sends a
        // failed cache read to the upstream source instead.
        return CacheDataSource.Factory()
            .setCache(cache)
            .setCacheWriteDataSinkFactory(defaultMediaSourceFactory)
            .setCacheReadDataSourceFactory(options)
            .setUpstreamDataSourceFactory(trackSelectionOptions)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }

    companion object {
        /**
         * Created when the companion is first accessed, reading BBWApplication.instance at that
         * moment.
         */
        val instance = PlayerSingleton(BBWApplication.instance)
    }
}
