package app.modal

/**
 * Contains the content for the social share.
 */
data class SocialBVContent(

  /*
   * A string displaying what type of share content this is.
   */
  val label: String,

  /*
   * A description of the product that will be sent out to the contacts selected to receive the
   * social share recommendations.
   */
  val productDescription: String,

  /*
   * The URL to the image that will appear with the text that will be shared.
   */
  val imageURL: String,

  /*
   * An accessibility description of the image.
   */
  val imageDescription: String,

  /*
   * The link to the content owner source.
   */
  val owner: String
)

/** The social share content under the name the product page's sheet state and header hold it by. */
typealias SocialContent = SocialBVContent
