/*
 * Six key names for shape fields, kept in a fixed order that is matched by index.
 */
package app.media2;

import app.options.StringOptions;

public abstract class ShapeKeys {
    public static final StringOptions SHAPE_KEYS =
            StringOptions.of("nm", "c", "o", "fillEnabled", "r", "hd");
}
