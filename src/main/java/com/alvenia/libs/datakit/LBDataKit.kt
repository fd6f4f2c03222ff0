package com.alvenia.libs.datakit

import com.alvenia.libs.datakit.disk.LBDDiskCacheContract
import com.alvenia.libs.datakit.lru.LBDCacheContract
import com.alvenia.libs.datakit.sharedpref.LBDSharedPreferencesContract

/**
 * This interface exposes all the methods required to interact with all types of caches
 */
interface LBDataKit {
	/**
	 * Gets an Instance of [LBDSharedPreferencesContract]
	 * @return [LBDSharedPreferencesContract]
	 */
	val sharedPreferences: LBDSharedPreferencesContract

	/**
	 * Gets an Instance of [LBDCacheContract]
	 * @return [LBDCacheContract]
	 */
	val lruCache: LBDCacheContract
	/**
	 * Get a disk cache manager
	 * @return [LBDDiskCacheContract]
	 */
	val diskCache: LBDDiskCacheContract
}
