/*
 * Declares an empty final class implementing functions.Function2Caller, with no members of its
 * own.
 */
package app.ui.compose3;

public final class ReviewRequestAction implements functions.Function2Caller {
}
