package app.rendavo

import app.support.ItemSnapshot

/** The storytelling landing once its shown content is let go (`shop.ReducerLambda` kind 11 resets a loaded one to it). */
object LandingIdle : ItemSnapshot() {
    override fun toString(): String = "Idle"
}

/** The storytelling landing when its content failed to load. */
class ErrorLanding : ItemSnapshot() {
    override fun toString(): String = "Error"
}
