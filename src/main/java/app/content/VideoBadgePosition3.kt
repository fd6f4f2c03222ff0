package app.content

/**
 * This variable allows you to specify the position of the badge on the video.
 */
public data class VideoBadgePosition3(
  public val label: String?,
  public val value: String?
) {
  /**
   * Prints as VideoBadgePosition, dropping the 3, unlike VideoBadgePosition1's generated name.
   */
  public override fun toString(): String = "VideoBadgePosition(label=$label, value=$value)"
}
