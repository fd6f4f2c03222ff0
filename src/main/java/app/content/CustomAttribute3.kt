/*
 * Key/value attribute pair whose toString label drops the trailing 3.
 */
package app.content

data class CustomAttribute3(
  val key: String?,
  val value: String?
) {
  override fun toString(): String = "CustomAttribute(key=$key, value=$value)"
}
