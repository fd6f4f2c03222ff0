/*
 * Extends v_2 with a getter returning the implementer's StateHolder.
 */
package app.consent3;

import androidx.lifecycle.v_2;

import app.bridge.StateHolder;

public interface StateHolderOwner extends v_2 {
    StateHolder getStateHolder();
}
