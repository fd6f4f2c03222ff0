/*
 * Holds an optional external link's href and title, printed under the name ExternalLink.
 */
package app.content

public data class ExternalLink5(
  public val href: String?,
  public val title: String?,
) {
  public override fun toString(): String = "ExternalLink(href=$href, title=$title)"
}
