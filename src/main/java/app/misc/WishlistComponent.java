package app.misc;

/** The wish list screen's component, the payload of the root's app.root.WishlistAction; no caller reads a member. */
public class WishlistComponent {
}
