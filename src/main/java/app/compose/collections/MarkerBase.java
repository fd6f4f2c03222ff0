/*
 * Empty abstract base with no members, usable only as a common supertype.
 */
package app.compose.collections;

public abstract class MarkerBase {

}
