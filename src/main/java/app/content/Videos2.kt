/*
 * Wraps one optional navigation video, printed under the name Videos.
 */
package app.content

public data class Videos2(
  public val navVideo: NavVideo2?,
) {
  public override fun toString(): String = "Videos(navVideo=$navVideo)"
}
