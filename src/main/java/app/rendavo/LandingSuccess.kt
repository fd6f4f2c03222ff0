/*
 * Wraps loaded landing content as an item snapshot whose toString is labelled Success.
 */
package app.rendavo

import app.landing.LandingContent
import app.support.ItemSnapshot

data class LandingSuccess(val landingContent: LandingContent) : ItemSnapshot() {
    override fun toString(): String = "Success(landingContent=$landingContent)"
}
