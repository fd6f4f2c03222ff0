/*
 * A field state with no data, used through the one shared INSTANCE.
 */
package app.error;

import fields.FieldState;

public final class NoOpSignal extends FieldState {
    public static final NoOpSignal INSTANCE = new NoOpSignal();
}
