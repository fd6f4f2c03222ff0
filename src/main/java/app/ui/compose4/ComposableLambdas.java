/*
 * Holds two shared J0.c_2 values, built once around LazyItemLambda.ItemContent and
 * ThemedIconContent.instance.
 */
package app.ui.compose4;

public abstract class ComposableLambdas {
    public static final J0.c_2 primaryLambda = new J0.c_2(LazyItemLambda.ItemContent, false, -1323190498);
    public static final J0.c_2 secondaryLambda = new J0.c_2(ThemedIconContent.instance, false, -773577556);
}
