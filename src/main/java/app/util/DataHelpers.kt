/*
 * Provides a retry icon button for Compose, two Room helpers that run a Callable, and parsers that
 * build model objects from parsed JSON-like values. Both Room helpers follow one rule: if the open
 * writable connection already has a transaction, the callable runs in place. Otherwise they take
 * the dispatcher from the coroutine's TransactionElement first and fall back to one of the
 * database's own dispatchers. executeWithCancellation also runs the work in a separately launched
 * job and links caller cancellation to that job and to an optional CancellationSignal.
 * parseScheduledTrigger recurses through nested children, and parseActionEvent rewraps runtime
 * failures as JsonParseException.
 */
package app.util

import android.os.CancellationSignal
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.room.TransactionElement
import androidx.room.queryDispatcher
import androidx.room.transactionDispatcher
import com.datadog.android.rum.model.ActionEvent
import com.google.gson.JsonParseException
import java.util.concurrent.Callable
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Shows a refresh icon button that invokes onRetry when tapped, wrapped in AnimatedVisibility with
 * 50 ms linear fade specs for entering and exiting.
 */
@Composable
fun RetryContent(onRetry: () -> Unit) {
    AnimatedVisibility(
        visible = true,
        exit = fadeOut(tween(50, easing = LinearEasing)),
        enter = fadeIn(tween(50, easing = LinearEasing)),
    ) {
        IconButton(onClick = onRetry) {
            Icon(Icons.Default.Refresh, contentDescription = null)
        }
    }
}

/**
 * If the database is open and its writable connection is already inside a transaction, callable
 * runs on the current thread, so nested calls reuse that transaction without switching threads.
 * Otherwise it runs under withContext on a dispatcher. Exceptions thrown by callable reach the
 * caller unchanged.
 */
suspend fun <V> androidx.room.RoomDatabase.runInTransaction(
    callable: Callable<V>
): V {
    return if (this.isOpenInternal && openHelper.writableDatabase.inTransaction()) {
        callable.call()
    } else {
        // A TransactionElement in the caller's context carries the dispatcher of the Room
        // transaction it belongs to, and reusing it keeps the work on that transaction's thread;
        // without one, the database's transactionDispatcher is used.
        val context = coroutineContext[TransactionElement]?.transactionDispatcher
            ?: transactionDispatcher
        withContext(context) {
            callable.call()
        }
    }
}

/**
 * Runs [callable] on the transaction or query dispatcher and cancels [cancellationSignal]
 * when the calling coroutine is cancelled.
 */
@OptIn(DelicateCoroutinesApi::class)
suspend fun <V> androidx.room.RoomDatabase.executeWithCancellation(
    inTransaction: Boolean,
    cancellationSignal: CancellationSignal?,
    callable: Callable<V>,
): V {
    // This is the same in-place shortcut as runInTransaction, and on this path nothing is launched
    // and cancellationSignal is never cancelled.
    return if (this.isOpenInternal && openHelper.writableDatabase.inTransaction()) {
        callable.call()
    } else {
        // With no TransactionElement present, inTransaction chooses the dispatcher: true selects
        // transactionDispatcher and false selects queryDispatcher.
        val context =
            coroutineContext[TransactionElement]?.transactionDispatcher ?: if (inTransaction) {
                this.transactionDispatcher
            } else {
                this.queryDispatcher
            }
        // The job is launched in GlobalScope, so it is not a child of the suspended caller, and
        // cancelling the caller does not reach it by itself; invokeOnCancellation below forwards
        // that cancellation.
        suspendCancellableCoroutine { continuation ->
            val job = GlobalScope.launch(context) {
                try {
                    // callable.call() is blocking, so cancelling the job cannot interrupt it
                    // mid-call; only the CancellationSignal reaches code that checks it.
                    val result = callable.call()
                    continuation.resume(result)
                } catch (throwable: Throwable) {
                    // Any Throwable from callable is delivered to the caller through the
                    // continuation rather than escaping the launched job.
                    continuation.resumeWithException(throwable)
                }
            }
            // When the caller is cancelled, the signal is cancelled first, if one was given, so
            // whatever holds it sees the cancellation; then the launched job is cancelled.
            continuation.invokeOnCancellation {
                cancellationSignal?.cancel()
                job.cancel()
            }
        }
    }
}

/**
 * Builds a Cj.j_2 from value, with scheduleID, triggerID and count as required fields and
 * lastTriggerableState as optional; each missing required field throws mk.a_2 naming that field.
 */
fun parseScheduledTrigger(value: mk.g_2): Cj.j_2 {
    val valueObj = value.v()

    val children = valueObj.h("children").v()
    // Each child entry is parsed by recursing into this function, so nested triggers are built
    // depth-first, and an error in any child aborts the whole parse.
    val childrenMap = children.c().mapValues { parseScheduledTrigger(it.value) }

    val scheduleIDString = run {
        val obj = valueObj.b("scheduleID") ?: throw mk.a_2("Missing required field: 'scheduleID'", 0)
        // The when subject is the constant String::class, so the String::class branch is the one
        // taken and obj.o() supplies the value.
        when (String::class) {
            String::class -> obj.o()
            Boolean::class -> obj.d(false) as String
            Long::class -> obj.l(0L) as String
            hm.v_2::class -> hm.v_2(obj.l(0L)) as String
            Double::class -> obj.f(0.0) as String
            Float::class -> obj.h(0.0F) as String
            Int::class -> obj.i(0) as String
            hm.t_2::class -> hm.t_2(obj.i(0)) as String
            mk.b_2::class -> obj.q() as String
            mk.c_2::class -> obj.r() as String
            mk.g_2::class -> obj as String
            else -> throw mk.a_2("Invalid type 'String' for field 'scheduleID'", 0)
        }
    }

    val triggerIDString = run {
        val obj = valueObj.b("triggerID") ?: throw mk.a_2("Missing required field: 'triggerID'", 0)
        // The branch is chosen the same way as for scheduleID, so obj.o() supplies triggerID.
        when (String::class) {
            String::class -> obj.o()
            Boolean::class -> obj.d(false) as String
            Long::class -> obj.l(0L) as String
            hm.v_2::class -> hm.v_2(obj.l(0L)) as String
            Double::class -> obj.f(0.0) as String
            Float::class -> obj.h(0.0F) as String
            Int::class -> obj.i(0) as String
            hm.t_2::class -> hm.t_2(obj.i(0)) as String
            mk.b_2::class -> obj.q() as String
            mk.c_2::class -> obj.r() as String
            mk.g_2::class -> obj as String
            else -> throw mk.a_2("Invalid type 'String' for field 'triggerID'", 0)
        }
    }

    val countDouble = run {
        val obj = valueObj.b("count") ?: throw mk.a_2("Missing required field: 'count'", 0)
        // With Double::class as the subject, the Double::class branch applies and obj.f(0.0)
        // supplies count; an absent count throws rather than defaulting to 0.0.
        when (Double::class) {
            String::class -> obj.o() as Double
            Boolean::class -> obj.d(false) as Double
            Long::class -> obj.l(0L) as Double
            hm.v_2::class -> hm.v_2(obj.l(0L)) as Double
            Double::class -> obj.f(0.0)
            Float::class -> obj.h(0.0F) as Double
            Int::class -> obj.i(0) as Double
            hm.t_2::class -> hm.t_2(obj.i(0)) as Double
            mk.b_2::class -> obj.q() as Double
            mk.c_2::class -> obj.r() as Double
            mk.g_2::class -> obj as Double
            else -> throw mk.a_2("Invalid type 'Double' for field 'count'", 0)
        }
    }

    // When lastTriggerableState is absent, localState is null. When it is present, appSessionID
    // and versionUpdated are each optional too, so Bj.L1_2 may receive null for either one.
    val localState = valueObj.b("lastTriggerableState")?.let { stateValue ->
        val stateObj = stateValue.v()
        val appSessionID = stateObj.b("appSessionID")?.let { obj ->
            when (String::class) {
                String::class -> obj.o()
                Boolean::class -> obj.d(false) as String?
                Long::class -> obj.l(0L) as String?
                hm.v_2::class -> hm.v_2(obj.l(0L)) as String?
                Double::class -> obj.f(0.0) as String?
                Float::class -> obj.h(0.0F) as String?
                Int::class -> obj.i(0) as String?
                hm.t_2::class -> hm.t_2(obj.i(0)) as String?
                mk.b_2::class -> obj.q() as String?
                mk.c_2::class -> obj.r() as String?
                mk.g_2::class -> obj as String?
                else -> throw mk.a_2("Invalid type 'String' for field 'appSessionID'", 0)
            }
        }
        val versionUpdated = stateObj.b("versionUpdated")?.let { obj ->
            when (String::class) {
                String::class -> obj.o()
                Boolean::class -> obj.d(false) as String?
                Long::class -> obj.l(0L) as String?
                hm.v_2::class -> hm.v_2(obj.l(0L)) as String?
                Double::class -> obj.f(0.0) as String?
                Float::class -> obj.h(0.0F) as String?
                Int::class -> obj.i(0) as String?
                hm.t_2::class -> hm.t_2(obj.i(0)) as String?
                mk.b_2::class -> obj.q() as String?
                mk.c_2::class -> obj.r() as String?
                mk.g_2::class -> obj as String?
                else -> throw mk.a_2("Invalid type 'String' for field 'versionUpdated'", 0)
            }
        }
        Bj.L1_2(appSessionID, versionUpdated)
    }

    return Cj.j_2(
        scheduleID = scheduleIDString,
        triggerID = triggerIDString,
        count = countDouble,
        children = childrenMap,
        lastTriggerableState = localState
    )
}

/**
 * id and url are read without a safe call, while referrer, name and in_foreground use ?., so a
 * null result from t.o leaves those properties null. Exception types other than the three caught
 * below propagate unchanged.
 */
fun parseActionEvent(t: kh.t_2): ActionEvent.ActionEventView {
    return try {
        val actionId = t.o("id").j()
        val referrer = t.o("referrer")?.j()
        val url = t.o("url").j()
        val name = t.o("name")?.j()
        val inForeground = t.o("in_foreground")?.b()
        ActionEvent.ActionEventView(
            id = actionId,
            referrer = referrer,
            url = url,
            name = name,
            inForeground = inForeground
        )
    } catch (e: IllegalStateException) {
        // All three exception types are rethrown as JsonParseException with the cause kept, so callers handle
        // a single parse failure type.
        throw JsonParseException("Unable to parse json into type ActionEventView", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type ActionEventView", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type ActionEventView", e)
    }
}
