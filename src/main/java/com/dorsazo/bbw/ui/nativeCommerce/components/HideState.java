/*
 * A stateless visibility value: every HideState equals every other. All instances share one hash
 * and one string built from SnackBarType.SUCCESS, which keeps equals and hashCode consistent.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

import app.snackbar.SnackBarType;

public final class HideState extends VisibilityState {
    public HideState() {
        super();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HideState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return SnackBarType.SUCCESS.hashCode();
    }

    @Override
    public final String toString() {
        return "Hide(type=" + SnackBarType.SUCCESS + ")";
    }
}
