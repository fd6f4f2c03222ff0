/*
 * Provides RxJava helpers that run work on the io scheduler and deliver results on the Android
 * main thread, combine two observable sources, and retry with a per-attempt delay schedule. The
 * scheduler transformers are meant for compose(). Each retry extension counts attempts in a
 * closure variable that every subscription to the returned stream shares.
 */
package com.alvenia.libs.network.util

import io.reactivex.Completable
import io.reactivex.CompletableTransformer
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Maybe
import io.reactivex.MaybeTransformer
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic

object RxUtils {
    @JvmStatic
    fun applyCompletableSchedulers(): CompletableTransformer {
        // subscribeOn places the upstream subscription on the io pool, and observeOn then moves
        // every signal, including errors, to the main thread.
        return CompletableTransformer { upstream ->
            upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    @JvmStatic
    fun <T> applyFlowableSchedulers(): FlowableTransformer<T, T> {
        return FlowableTransformer { upstream ->
            upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    @JvmStatic
    fun <T> applyMaybeSchedulers(): MaybeTransformer<T, T> {
        return MaybeTransformer { upstream ->
            upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    @JvmStatic
    fun <T> applyObservableSchedulers(): ObservableTransformer<T, T> {
        return ObservableTransformer { upstream ->
            upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    @JvmStatic
    fun <T> applySingleSchedulers(): SingleTransformer<T, T> {
        return SingleTransformer { upstream ->
            upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    @JvmStatic
    fun <T> chainDataSources(firstSource: Observable<T>, secondSource: Observable<T>): Observable<T> {
        // Errors from the first source are swallowed and replaced by an empty stream, so the
        // second source still runs. concat subscribes to the second source only after the first
        // completes. distinctUntilChanged drops any item equal to the one just emitted, so values
        // A, A, B across the two sources emit A, B.
        return Observable.concat(
            firstSource.onErrorResumeNext(Function { Observable.empty<T>() }).observeOn(AndroidSchedulers.mainThread()),
            secondSource.observeOn(AndroidSchedulers.mainThread())
        ).distinctUntilChanged()
    }

    /**
     * Custom retry strategy with delay in case of error
     *
     * @param interval - retry interval time in milliseconds
     */
    fun <T> Single<T>.withRetryInterval(vararg interval: Int): Single<T> {
        // Each error takes the next delay from interval. With interval 500, 1000, the first two
        // errors retry after 500 ms and 1000 ms, and the third error is passed downstream. With no
        // arguments, the first error fails at once.
        var counter = 0
        return this.retryWhen { attempts ->
            attempts.flatMap { error ->
                val retryInterval = interval.getOrNull(counter++)
                retryInterval?.let {
                    // The emitted value does not matter, because any onNext from this signal
                    // triggers resubscription once the delay ends.
                    Flowable.just("ignored").delay(it.toLong(), TimeUnit.MILLISECONDS)
                } ?: Flowable.error<String>(error)
            }
        }
    }

    /**
     * Uses the same delay schedule as the Single version, but with Observable signals for the
     * handler.
     */
    fun <T> Observable<T>.withRetryInterval(vararg interval: Int): Observable<T> {
        var counter = 0
        return this.retryWhen { attempts ->
            attempts.flatMap { error ->
                val retryInterval = interval.getOrNull(counter++)
                retryInterval?.let {
                    Observable.just("ignored").delay(it.toLong(), TimeUnit.MILLISECONDS)
                } ?: Observable.error(error)
            }
        }
    }

    fun Completable.withRetryInterval(vararg interval: Int): Completable {
        var counter = 0
        return this.retryWhen { attempts ->
            attempts.flatMap { error ->
                val retryInterval = interval.getOrNull(counter++)
                retryInterval?.let {
                    Flowable.just("ignored").delay(it.toLong(), TimeUnit.MILLISECONDS)
                } ?: Flowable.error<String>(error)
            }
        }
    }

    /**
     * Uses the same delay schedule as the Single version. Maybe and Completable both take a
     * Flowable handler here.
     */
    fun <T> Maybe<T>.withRetryInterval(vararg interval: Int): Maybe<T> {
        var counter = 0
        return this.retryWhen { attempts ->
            attempts.flatMap { error ->
                val retryInterval = interval.getOrNull(counter++)
                retryInterval?.let {
                    Flowable.just("ignored").delay(it.toLong(), TimeUnit.MILLISECONDS)
                } ?: Flowable.error<String>(error)
            }
        }
    }


}
