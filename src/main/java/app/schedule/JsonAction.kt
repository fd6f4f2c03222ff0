/*
 * Wraps a JSON value as an Action with a readable toString.
 */
package app.schedule

import com.urbanairship.json.JsonValue

data class JsonAction(val json: JsonValue) : Action() {
    override fun toString(): String = "Action(json=$json)"
}
