package app.content

/**
 * This variable allows you to specify the position of the badge on the video.
 */
public data class VideoBadgePosition1(
  public val label: String?,
  public val value: String?
)
