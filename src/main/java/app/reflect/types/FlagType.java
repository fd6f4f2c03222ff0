package app.reflect.types;

import androidx.annotation.NonNull;

/**
 * Four shared FlagType constants, ONE through FOUR. The class declares no fields, so they are told
 * apart only by reference.
 */
public final class FlagType extends FlagBase {
    @NonNull
    public static final FlagType ONE = new FlagType();

    @NonNull
    public static final FlagType TWO = new FlagType();

    @NonNull
    public static final FlagType THREE = new FlagType();

    @NonNull
    public static final FlagType FOUR = new FlagType();
}
