/*
 * Holds optional headline and body text with a non-null, mutable list of images.
 */
package app.content

import java.util.ArrayList

data class TitleDescription(
	val headline: String?,
	val body: String?,
	val images: ArrayList<Any>
)
