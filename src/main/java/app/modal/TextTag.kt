/*
 * Serializable pair of a tag type and a color, both required when decoded.
 */
package app.modal

import kotlinx.serialization.Serializable

@Serializable(with = TextTagSerializer::class)
data class TextTag(
  val type: TextTagType,
  val color: TextTagColor,
)
