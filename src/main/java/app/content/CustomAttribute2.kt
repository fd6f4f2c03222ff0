/*
 * Key and value pair where either side may be null; equality compares both.
 */
package app.content

data class CustomAttribute2(

  val key: String?,

  val value: String?,
) {
  override fun toString(): String = "CustomAttribute(key=$key, value=$value)"
}
