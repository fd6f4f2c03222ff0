/*
 * Holds a single rendavoId string, and toString prints it labeled State.
 */
package app.demo

data class RendavoState(

    val   rendavoId: String
) {
    override fun toString(): String = "State(rendavoId=$rendavoId)"
}
