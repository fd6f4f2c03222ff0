package app.config;

import B0.SerializerInitializer;

import app.support.LazyFactory;

import kotlin.Lazy;

public abstract class Constants {
    /**
     * Shared lazily built value; the SerializerInitializer argument 19 selects its initializer.
     */
    public static final Lazy lazyValue = LazyFactory.lazyDefault(new SerializerInitializer(19));

}
