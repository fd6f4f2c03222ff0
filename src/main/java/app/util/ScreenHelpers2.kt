/*
 * Reaches internal Kotlin coroutine classes, with visibility checks suppressed, to get a
 * continuation's intercepted form.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.ContinuationImpl

fun checkSuspended() {
    CoroutineSingletons.COROUTINE_SUSPENDED
}

/**
 * Receivers that are not a ContinuationImpl are returned unchanged.
 */
fun <T> Continuation<T>.intercepted(): Continuation<T> =
    (this as? ContinuationImpl)?.intercepted() ?: this
