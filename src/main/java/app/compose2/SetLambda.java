/*
 * Wraps a tag-sync composable call as a Compose Function2. It keeps a SnapshotFactory, a HashSet
 * of keys and a changed mask. On invoke it passes them with the Composer to
 * GestureSection.syncTags when kind is 0, or to InAppMessageComposables.syncDismissedTags for any
 * other kind, and then returns Unit.
 */
package app.compose2;

import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;

import app.util.GestureSection;

import app.support.InAppMessageComposables;

import compose.state.SnapshotFactory;

import kotlin.Unit;

import java.util.HashSet;

import kotlin.jvm.functions.Function2;

public final class SetLambda implements Function2 {

    /**
     * The same set instance is handed to the sync call, so any change that call makes to it is
     * seen by whoever holds that set.
     */
    public final HashSet keys;
    public final SnapshotFactory store;
    public final int changed;
    public final int kind;

    public SetLambda(SnapshotFactory store, HashSet keys, int changed, int kind) {
        this.kind = kind;
        this.store = store;
        this.keys = keys;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        int kind = this.kind;
        Composer composerInstance = (Composer) composer;
        ((Integer) integer).intValue();
        switch (kind) {
            case 0: {
                // Sets bit 0 before the update, so changed 0 becomes 1 and the call run again
                // receives a set low bit.
                int updatedFlags = ComposeHelpers.updateChangedFlags(this.changed | 1);
                HashSet keys = this.keys;
                GestureSection.syncTags(
                    this.store,
                    keys,
                    composerInstance,
                    updatedFlags);
                break;
            }
            default: {
                int updatedFlags = ComposeHelpers.updateChangedFlags(this.changed | 1);
                HashSet keys = this.keys;
                InAppMessageComposables.syncDismissedTags(
                        this.store,
                        keys,
                        composerInstance,
                        updatedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
