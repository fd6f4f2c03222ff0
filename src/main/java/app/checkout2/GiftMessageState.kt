/*
 * Holds the gift message step's text box contents, with equality, hash and text form all based on
 * that one mutable field.
 */
package app.checkout2

@ConsistentCopyVisibility
public data class GiftMessageState internal constructor(
  public var textInputBoxData: String
) {
  public override fun toString(): String = "GiftMessageState(textInputBoxData=${ this.textInputBoxData })"

  public override fun hashCode(): Int = textInputBoxData.hashCode()

  public override operator fun equals(other: Any?): Boolean = when {
    this === other -> true
    other !is GiftMessageState -> false
    textInputBoxData != other.textInputBoxData -> false
    else -> true
  }
}
