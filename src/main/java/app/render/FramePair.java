/*
 * Mutable holder for a primary and secondary Frame; both fields start null.
 */
package app.render;

import pipeline.Frame;

public final class FramePair {
    public Frame primary;
    public Frame secondary;
}
