/*
 * Holds one nullable vid string, and toString prints it labeled State.
 */
package app.demo

data class VidState(

    val vid: String?
) {
    override fun toString(): String = "State(vid=$vid)"
}
