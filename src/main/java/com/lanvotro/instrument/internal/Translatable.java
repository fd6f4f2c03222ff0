package com.lanvotro.instrument.internal;

/**
 * Implementations perform their translation when doTranslate is called.
 */
public interface Translatable {
    void doTranslate();
}
