@file:JvmName("NetworkCacheManagerKt")

package com.alvenia.libs.network

import com.alvenia.libs.network.util.RxUtils

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.ReplaySubject

fun <T : Any> Single<T>.withDataCache(key: String): Single<T> {
    // firstOrError keeps only whichever item the chain emits first. With nothing emitted, this
    // Single errors with NoSuchElementException.
    return this.toObservable()
            .withDataCache(key)
            .firstOrError()
}

fun <T : Any> Single<T>.withReplayCache(key: String): Single<T> {
    return this.toObservable().withReplayCache(key)
            .firstOrError()
}

fun <T : Any> Maybe<T>.withDataCache(key: String): Maybe<T> {
    return this.toObservable().withDataCache(key)
            .firstElement()
}

fun <T : Any> Maybe<T>.withReplayCache(key: String): Maybe<T> {
    return this.toObservable().withReplayCache(key)
            .firstElement()
}

@Suppress("UNCHECKED_CAST")
fun <T : Any> Observable<T>.withDataCache(key: String): Observable<T> {
    val backgroundSource = this.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    // If the cached value is not a T, the cast yields null and nothing is emitted first, as on a
    // cache miss.
    val initial = (NetworkCacheManager.dataCache[key] as? T)?.let { Observable.just(it) } ?: Observable.empty()
    return RxUtils.chainDataSources(initial, backgroundSource)
            .doOnNext { NetworkCacheManager.dataCache.put(key, it) }
}

@Suppress("UNCHECKED_CAST")
fun <T : Any> Observable<T>.withReplayCache(key: String): Observable<T> {
    val backgroundWork = this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    var replaySubject = NetworkCacheManager.replaySubjectCache.get(key) as? ReplaySubject<T>
    val cachedSubject = replaySubject
    // A cached subject is reused unless it has terminated with an error
    replaySubject = replaySubject?.run { if (throwable != null) ReplaySubject.create() else this } ?: ReplaySubject.create()
    // The upstream is subscribed here, when the operator is built, not when the caller subscribes.
    // The work starts only for a new subject; a reused subject keeps the work already started for it.
    if (replaySubject !== cachedSubject) backgroundWork.subscribe(replaySubject)
    NetworkCacheManager.replaySubjectCache.put(key, replaySubject)
    // Later subscribers get every item the subject has already received replayed to them.
    return replaySubject
}
