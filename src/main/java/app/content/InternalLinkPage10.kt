/*
 * Holds an internal link page's nullable identity and display fields. toString prints them in
 * constructor order under the name InternalLinkPage.
 */
package app.content

public data class InternalLinkPage10(
  public val uid: String?,
  public val contentTypeId: String?,
  public val title: String?,
  public val pageTitle: String?,
  public val url: String?,
) {
  public override fun toString(): String =
      "InternalLinkPage(uid=$uid, contentTypeId=$contentTypeId, title=$title, pageTitle=$pageTitle, url=$url)"
}
