package auth.state

import com.urbanairship.json.JsonValue

/** An action of the contact's state of the kind [type], with its payload (none for a reset or a resolve). */
abstract class Action(@JvmField val type: ActionType, @JvmField val value: JsonValue?)

/** The kinds of [Action]. */
enum class ActionType { RESET, RESOLVE, VERIFY }

/** A stored state as of [dateMs] and whether it is [valid]; `ExpiryCheck` keeps one not older than its cutoff. */
class Snapshot(@JvmField val valid: Boolean, @JvmField val dateMs: Long)
