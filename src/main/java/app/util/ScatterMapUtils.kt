/*
 * Treats a MutableScatterMap<Any, Any> as a multimap in which each key holds either one value or a
 * MutableScatterSet of values. putOrAppend promotes a single value to a set when a second distinct
 * instance arrives. removeValue and removeFromAllSets shrink those sets and drop keys that end up
 * empty. The file also holds a JSON-to-CiTest converter, an after-execute hook that recovers
 * failures from finished Futures and logs them, and a Room transaction runner that reuses an
 * existing transaction dispatcher or else obtains a thread from the transaction executor.
 */
package app.util

import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet
import androidx.room.RoomDatabase
import androidx.room.TransactionElement
import app.model.CiTest
import com.datadog.android.api.InternalLogger
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.RejectedExecutionException
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
internal fun MutableScatterMap<Any, Any>.putOrAppend(key: Any, value: Any) {
    // Example: an absent key stores v; storing the same instance v again leaves it unchanged; a
    // different w turns the entry into the set {v, w}; and an existing set gets w added in place.
    compute(key) { _, current ->
        when {
            current == null -> value
            current is MutableScatterSet<*> -> (current as MutableScatterSet<Any>).apply { add(value) }
            current === value -> value
            else -> MutableScatterSet<Any>().apply { add(current); add(value) }
        }
    }
}

/**
 * Creates an empty, untyped map for use with the extensions in this file.
 */
internal fun scatterMapOf(): MutableScatterMap<Any, Any> = MutableScatterMap()

/**
 * A missing "test_execution_id" or a value that cannot be read as a string is rethrown as
 * JsonParseException, with the original error kept as the cause.
 */
internal inline fun JsonObject.toCiTest(): CiTest = try {
    CiTest(get("test_execution_id").asString)
} catch (ex: IllegalStateException) {
    throw JsonParseException("Unable to parse json into type CiTest", ex)
} catch (ex: NumberFormatException) {
    throw JsonParseException("Unable to parse json into type CiTest", ex)
} catch (ex: NullPointerException) {
    throw JsonParseException("Unable to parse json into type CiTest", ex)
}

internal fun loggingAfterExecute(
    runnable: Runnable?,
    throwable: Throwable?,
    internalLogger: InternalLogger
) {
    var thrownException = throwable
    // A finished future keeps its failure to itself, so ask it for the outcome
    if (throwable == null && runnable is Future<*> && runnable.isDone) {
        try {
            runnable.get()
        } catch (e: CancellationException) {
            thrownException = e
        } catch (e: ExecutionException) {
            // The cause is unwrapped so that the log shows the task's own exception.
            thrownException = e.cause
        } catch (e: InterruptedException) {
            try {
                // Restores the interrupt flag that the InterruptedException cleared, so that code
                // further up the stack can still see it.
                Thread.currentThread().interrupt()
            } catch (se: SecurityException) {
                internalLogger.log(
                    InternalLogger.Level.ERROR,
                    InternalLogger.Target.MAINTAINER,
                    { "Thread was unable to set its own interrupted state" },
                    se
                )
            }
        }
    }
    // A cancelled task is logged as an error too, the same as a failed one.
    if (thrownException != null) {
        internalLogger.log(
            InternalLogger.Level.ERROR,
            listOf(InternalLogger.Target.USER, InternalLogger.Target.TELEMETRY),
            { "Uncaught exception during the task execution" },
            thrownException
        )
    }
}

@Suppress("UNCHECKED_CAST")
internal fun MutableScatterMap<Any, Any>.removeValue(key: Any, value: Any): Boolean {
    // A missing key returns false without changing the map.
    val currentValue = this[key] ?: return false
    return if (currentValue is MutableScatterSet<*>) {
        val set = currentValue as MutableScatterSet<Any>
        val removed = set.remove(value)
        // The key is dropped once its set empties, so no empty sets stay in the map.
        if (removed && set.isEmpty()) {
            remove(key)
        }
        removed
    } else if (currentValue == value) {
        remove(key)
        true
    } else {
        false
    }
}

@Suppress("UNCHECKED_CAST")
internal fun MutableScatterMap<Any, Any>.removeFromAllSets(value: Any) {
    // Sets are changed in place while the predicate runs. An entry is removed when its set becomes
    // empty, or when its single value is the same instance as the given value.
    removeIf { _, current ->
        if (current is MutableScatterSet<*>) {
            val set = current as MutableScatterSet<Any>
            set.remove(value)
            set.isEmpty()
        } else {
            current === value
        }
    }
}

@Suppress("DEPRECATION")
internal suspend fun <R> RoomDatabase.withTransaction(block: suspend () -> R): R {
    val transactionBlock: suspend CoroutineScope.() -> R = {
        beginTransaction()
        try {
            val result = block()
            setTransactionSuccessful()
            result
        } finally {
            endTransaction()
        }
    }
    // Reuse the dispatcher of a transaction that is already running
    val transactionDispatcher = coroutineContext[TransactionElement]?.transactionDispatcher
    if (transactionDispatcher != null) {
        return withContext(transactionDispatcher, transactionBlock)
    }
    // The caller's context is captured here because the code below runs on an executor thread.
    val context = coroutineContext
    return suspendCancellableCoroutine { continuation ->
        try {
            transactionExecutor.execute {
                // Removing the caller's interceptor makes runBlocking install its own event loop
                // on this thread. That loop becomes the transaction dispatcher, so nested calls
                // stay on the same thread.
                runBlocking(context.minusKey(ContinuationInterceptor)) {
                    val dispatcher = coroutineContext[ContinuationInterceptor]!!
                    val transactionContext = dispatcher + TransactionElement(dispatcher)
                    // The block's result or exception is passed back to the suspended caller.
                    continuation.resumeWith(
                        runCatching { withContext(transactionContext, transactionBlock) }
                    )
                }
            }
        } catch (ex: RejectedExecutionException) {
            // If the executor refuses the task, the caller's coroutine is cancelled with an
            // IllegalStateException.
            continuation.cancel(
                IllegalStateException(
                    "Unable to acquire a thread to perform the database transaction.", ex
                )
            )
        }
    }
}
