package app.config;

import B0.F_2;

import app.support.LazyFactory;

import kotlin.Lazy;

public abstract class Constants {
    /**
     * Shared lazily built value; the F_2 argument 19 selects its initializer.
     */
    public static final Lazy lazyValue = LazyFactory.lazyDefault(new F_2(19));

}
