package app.content

data class Data3(
  val contentComponent: ContentComponent6?
) : l6.r_2 {
  /**
   * The printed name is Data, without the digit suffix.
   */
  override fun toString(): String = "Data(contentComponent=$contentComponent)"
}
