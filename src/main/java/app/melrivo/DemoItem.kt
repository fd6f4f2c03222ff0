/*
 * Holds one catalog entry: its shown label and the action run when it is chosen.
 */
package app.melrivo

public data class DemoItem(
  public val name: String,
  public val navigationHandler: () -> Unit,
)
