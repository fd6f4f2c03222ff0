package com.alvenia.libs.datakit

import android.content.Context
import com.alvenia.libs.datakit.disk.LBDDiskCacheContract
import com.alvenia.libs.datakit.disk.LBDDiskCacheManager
import com.alvenia.libs.datakit.lru.LBDCacheContract
import com.alvenia.libs.datakit.lru.LBDCacheManager
import com.alvenia.libs.datakit.sharedpref.LBDSharedPreferences
import com.alvenia.libs.datakit.sharedpref.LBDSharedPreferencesContract

/**
 * Lazy initialisation of [LBDataKit] instance
 * Creates an instance of [LBDataKit]
 */
class LBDataKitLoader : LBDataKit {
	/**
	 * Each store is built on first access only, so its cost is paid only if it is used.
	 */
	override val sharedPreferences: LBDSharedPreferencesContract by lazy {
		LBDSharedPreferences.newInstance(context)
	}

	override val lruCache: LBDCacheContract by lazy {
		LBDCacheManager.newInstance(lruCacheSize)
	}

	/**
	 * Gets an instance of disk cache managers
	 *
	 * @return [LBDDiskCacheContract]
	 */
	override val diskCache: LBDDiskCacheContract by lazy {
		// A DataCryptoHelper is built here on first access and can throw DataCryptoException at
		// that point.
		LBDDiskCacheManager.newInstance(context, DataCryptoHelper(context))
	}

	private val context: Context
	private val lruCacheSize: Int

	/**
	 * The constructor is private, so instances are made only through newInstance. The context is
	 * kept as given.
	 */
	private constructor(context: Context, lruCacheSize: Int) {
		this.context = context
		this.lruCacheSize = lruCacheSize
	}

	companion object {

		private const val DEFAULT_CACHE_SIZE = 100

		/**
		 *
		 * @param context Current app context
		 * @param lruCacheSize configurable LRU cache size
		 * @return Instance of [LBDataKit]
		 */
		@JvmStatic
		@JvmOverloads
		fun newInstance(context: Context, lruCacheSize: Int = DEFAULT_CACHE_SIZE): LBDataKit {
			// Each call returns a separate loader with its own lazily built caches, so repeated
			// calls do not share state.
			return LBDataKitLoader(context, lruCacheSize)
		}
	}
}
