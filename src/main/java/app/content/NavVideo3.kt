/*
 * Video metadata whose five fields, identifiers, URL, title and a Double duration, may each be
 * null; equality compares all five.
 */
package app.content

data class NavVideo3(

  val uid: String?,

  val videoTypeID: String?,

  val videoUrl: String?,

  val title: String?,

  val duration: Double?,
) {
  override fun toString(): String =
    "NavVideo(uid=$uid, videoTypeID=$videoTypeID, videoUrl=$videoUrl, title=$title, duration=$duration)"
}
