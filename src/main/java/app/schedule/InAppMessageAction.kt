/*
 * Wraps an in-app message as an Action with a readable toString.
 */
package app.schedule

import inappmessage.InAppMessage

data class InAppMessageAction(val message: InAppMessage) : Action() {
    override fun toString(): String = "InAppMessage(message=$message)"
}
