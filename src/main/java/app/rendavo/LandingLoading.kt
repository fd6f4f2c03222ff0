package app.rendavo

import app.support.ItemSnapshot

/** The storytelling landing before its content has loaded. */
object LandingLoading : ItemSnapshot() {
    override fun toString(): String = "Loading"
}
