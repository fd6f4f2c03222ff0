/*
 * Wraps an optional NavImage7, imported under the alias ButtonType.
 */
package app.content

import app.content.NavImage7 as ButtonType

public data class ForegroundImageWrapper(
  public val navImage: ButtonType?
) {
  /**
   * Prints as ForegroundImage1.
   */
  public override fun toString(): String = "ForegroundImage1(navImage=$navImage)"
}
