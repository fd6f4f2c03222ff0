/*
 * Plain holder pairing banner text and type with an identifier; it is not serializable.
 */
package app.basket.model

public data class Banner(
  public val text: String,
  public val type: BannerType,
  public val id: String,
)
