package app.ui3

import app.core.WrappedAdapter
import app.di2.SwitchTask
import com.dorsazo.bbw.BBWApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlayerSingleton(private val app: BBWApplication) {

    /**
     * Created on first use, so building this class does no work until a cache is requested.
     */
    private val player by lazy { SwitchTask(app) }

    /**
     * Never returns null: without a local cache it wraps a default built from the application
     * alone.
     */
    suspend fun fetchOrDefault(): a3.q_2 {
        val config = localStrategy()

        return if (config != null) {
            a3.q_2(config)
        } else {
            a3.q_2(H2.p_2(app))
        }
    }

    // Returns null when nothing is loaded on the IO dispatcher
    suspend fun localStrategy(): H2.g_2? {
        // Only the cache read runs on the IO dispatcher; if it yields null the caller falls back
        // to a default and nothing below is built.
        val cache = withContext(Dispatchers.IO) { player.get() } ?: return null

        val options = H2.v_2()

        val sourceFactory = H2.r_2()

        val trackSelectionOptions = H2.p_2(app, sourceFactory)

        val defaultMediaSourceFactory = WrappedAdapter(18, false).apply {
            this.value = cache
        }

        return I2.e_2().apply {
            a = cache
            c = defaultMediaSourceFactory
            d = false
            b = options
            e = trackSelectionOptions
            f = 2
        }
    }

    companion object {
        /**
         * Built eagerly from the application instance, so that instance must exist before this
         * companion is first touched.
         */
        val instance = PlayerSingleton(BBWApplication.instance)
    }
}
