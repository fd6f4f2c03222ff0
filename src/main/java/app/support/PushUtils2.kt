/*
 * Provides three helpers: one fills an n_2 builder from notification data and push info to produce
 * an o_2, one reads optional actions and behaviors from a JsonMap, and one opens the messaging
 * SharedPreferences.
 */
package app.support

import E2.b_2
import H2.n_2
import H2.o_2
import O2.j_2
import O2.m_2
import android.content.Context
import android.content.SharedPreferences
import app.actions.ActionsBehaviors
import app.actions.Behavior
import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonList
import com.urbanairship.json.JsonMap
import com.urbanairship.json.optionalField
import java.util.Collections

/**
 * Builds a request for the given range, keyed by the cache key when one is set,
 * otherwise by the resolved uri.
 */
fun buildMessage(
    notificationData: m_2,
    payload: String?,
    pushInfo: j_2,
    type: Int
): o_2 {
    val builder = n_2()
    builder.c = 1
    builder.e = Collections.emptyMap()
    builder.g = -1L
    builder.a = b_2.o(payload, pushInfo.c)
    builder.f = pushInfo.a
    builder.g = pushInfo.b
    val cacheKey = notificationData.b()
    // Uses the cache key when it is non-null; otherwise the first element of notificationData.b
    // must be an O2.b_2, or the cast throws ClassCastException.
    builder.h = cacheKey ?: pushInfo.b((notificationData.b.get(0) as O2.b_2).a).toString()
    builder.i = type
    builder.e = wg.i0_2.g
    return builder.a()
}

@Throws(JsonException::class)
fun JsonMap.parseActionsAndBehaviors(): ActionsBehaviors {
	val actions = optionalField<JsonMap>("actions")?.map

	val value = optionalField<JsonList>("behaviors")
	// Behaviors stay null when the key is absent, so only present lists are parsed.
	val actionBehaviors = if (value != null) Behavior.parseBehaviors(value) else null

	return ActionsBehaviors(actions, actionBehaviors)
}

fun Context.getMessagingPreferences(): SharedPreferences {
	// Falls back to this context when getApplicationContext returns null.
	val context = getApplicationContext() ?: this
	// Mode 0 is Context.MODE_PRIVATE.
	return context.getSharedPreferences("com.google.firebase.messaging", 0)
}
