/*
 * Holds a constant flag value of zero, which is set once when the class first loads.
 */
package http;

import app.support.LazyFactory;

import app.ui.compose3.IndexedSupplier;

public abstract class Defaults {

    public static final int defaultFlags;

    static {
        LazyFactory.createLazy(new IndexedSupplier(6));
        defaultFlags = 0;
    }

}
