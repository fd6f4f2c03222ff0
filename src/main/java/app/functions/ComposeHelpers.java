package app.functions;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The Compose runtime's top-level functions under the names the compiled composables call them by
 * (Updater.set, updateChangedFlags, invalidApplier, the state factories); each hands the work to the
 * runtime, as B0.b_2 does for the short names.
 */
public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    /** The changed flags of a forced recomposition, as the restart lambdas pass them on. */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int normalizeFlags(int flags) {
        return updateChangedFlags(flags);
    }

    public static int changedFlagsOf(int flags) {
        return updateChangedFlags(flags);
    }

    public static int updatedFlags(int flags) {
        return updateChangedFlags(flags);
    }

    public static int D(int flags) {
        return updateChangedFlags(flags);
    }

    /** Thrown through the runtime when a node is emitted under a composer whose applier is not the UI's. */
    public static void invalidApplier() {
        ComposablesKt.invalidApplier();
    }

    public static void reportInvalidApplier() {
        invalidApplier();
    }

    /** Updater.set: stores the value and applies block to the current node when the value is new. */
    public static <N, V> void updateNode(Composer composer, V value, Function2<N, V, Unit> block) {
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    public static <N, V> void update(Composer composer, V value, Function2<N, V, Unit> block) {
        updateNode(composer, value, block);
    }

    public static <N, V> void set(Composer composer, V value, Function2<N, V, Unit> block) {
        updateNode(composer, value, block);
    }

    public static <N, V> void applyUpdate(Composer composer, V value, Function2<N, V, Unit> block) {
        updateNode(composer, value, block);
    }

    /** The compound key hash of the group being composed, as layout nodes store it. */
    public static int currentCompositeKeyHash(Composer composer) {
        return composer.getCompoundKeyHash();
    }

    /** Sets a node's composite key hash, which is applied whenever it is new (Compose's own check). */
    public static <N> void updateCompositeKeyHash(
            int hash, Composer composer, int keyHash, Function2<N, Integer, Unit> block) {
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), hash)) {
            composer.updateRememberedValue(hash);
            composer.apply(keyHash, block);
        }
    }

    public static <N> void applyKeyHash(int hash, Composer composer, int keyHash, Function2<N, Integer, Unit> block) {
        updateCompositeKeyHash(hash, composer, keyHash, block);
    }

    public static <T> MutableState<T> mutableStateOf(T value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static <T> MutableState<T> stateOf(T value) {
        return mutableStateOf(value);
    }
}
