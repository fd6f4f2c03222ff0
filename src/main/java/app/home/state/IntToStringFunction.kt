/*
 * Int::toString as a function value, usable wherever an (Int) -> String is needed.
 */
package app.home.state

public val IntToStringFunction: (Int) -> String = Int::toString
