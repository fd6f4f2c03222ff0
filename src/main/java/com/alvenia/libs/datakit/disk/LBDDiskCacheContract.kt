/*
 * Defines a disk cache contract: keyed reads and writes, both blocking and as Rx Single or
 * Completable, plus removal by type, key or key list.
 */
package com.alvenia.libs.datakit.disk

import io.reactivex.Completable
import io.reactivex.Single

abstract class LBDDiskCacheContract {

    // Async operations

    @JvmOverloads
    inline fun <reified T> getAsync(key: String?, defaultFileName: String? = null): Single<T> = getAsync(T::class.java, key, defaultFileName)

    /**
     * The default Single.never() neither emits nor errors, so an async read that is not overridden
     * leaves subscribers waiting forever.
     */
    @JvmOverloads
    open fun <T> getAsync(clazz: Class<T>, key: String? = null, defaultFileName: String? = null): Single<T> = Single.never()

    @JvmOverloads
    open fun <T: Any> setAsync(key: String? = null, value: T): Completable = Completable.complete()

    abstract fun writeToFile(filePath: String, bytes: ByteArray): Single<Boolean>

    // Removal operations

    abstract fun <T> removeFromDisk(clazz: Class<T>)

    abstract fun removeFromDisk(key: String?)

    abstract fun removeFromDisk(keyList: List<String>)

    abstract fun removeAllFromDiskExcept(keyList: List<String>?)

    abstract fun removeAllFromDisk()

    // Sync operations

    @JvmOverloads
    inline fun <reified T> get(key: String?, defaultFileName: String? = null): T? = get(T::class.java, key, defaultFileName)

    /**
     * The default returns null and set below discards the value, so nothing persists unless a
     * subclass overrides both.
     */
    @JvmOverloads
    open fun <T> get(clazz: Class<T>, key: String? = null, defaultFileName: String? = null): T? = null

    @JvmOverloads
    open operator fun <T: Any> set(key: String? = null, value: T) {}
}
