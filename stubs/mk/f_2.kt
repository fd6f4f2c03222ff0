// Stand-in for the Urban Airship SDK's JSON type under the coded name the app's compiled parsers use (no registry serves it).
package mk

/** Airship's JSON contract under its coded name: a value that writes itself as a JSON value ([e]). */
fun interface f_2 {
    fun e(): g_2
}
