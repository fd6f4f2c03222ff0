/*
 * Empty abstract base that the payload-holding action classes here extend.
 */
package app.root;

public abstract class Action {
}
