/*
 * Holds a child item's required Id and optional name, printed as Child(...).
 */
package app.content

/**
 * Child Item details
 */
public data class ChildItem(
  public val Id: String,
  public val name: String?
) {
  public override fun toString(): String = "Child(Id=$Id, name=$name)"
}
