package app.content

/**
 * Every field is nullable, including url, width and height, so rendering must handle a missing
 * size or source. This class uses the default data class toString.
 */
public data class ImageFile1(
  public val uid: String?,
  public val contentTypeID: String?,
  public val fileName: String?,
  /**
   * URL where the image is located.
   */
  public val url: String?,
  /**
   * Title of image
   */
  public val title: String?,
  /**
   * Selected image
   */
  public val selected: Boolean?,
  /**
   * Width of image in pixels
   */
  public val width: Int?,
  /**
   * Height of image in pixels
   */
  public val height: Int?,
  /**
   * Content type of image, such as image/jpeg or image/png
   */
  public val contentType: String?
)
