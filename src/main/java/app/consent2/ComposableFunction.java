/*
 * Composer-and-int callback that re-invokes one of three composables with the captured view model
 * and modifier, chosen by kind: 0 calls CommerceComposables.ConsentContent, 1 calls
 * MessageUiHelpers.ConsentScreen and any other value calls ContentHelper.showResourceState.
 */
package app.consent2;

import app.util.CommerceComposables;
import app.util.ContentHelper;
import app.util.MessageUiHelpers;

import storelocator2.StoreLocatorComponent;

import androidx.compose.ui.Modifier;

import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ComposableFunction implements Function2 {
    public final int kind;
    public final StoreLocatorComponent viewModel;
    public final Modifier modifier;
    public final int changedFlags;

    public ComposableFunction(StoreLocatorComponent viewModel, Modifier modifier, int changedFlags, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int kind = this.kind;
        // arg1 must be a Composer and arg2 an Integer, or these casts throw ClassCastException.
        Composer composer = (Composer) arg1;
        ((Integer) arg2).intValue();
        switch (kind) {
            case 0:
                // The last argument is ComposeHelpers.D applied to the stored flags with bit 0
                // forced on, so stored flags 4 are passed as 5 and flags 5 stay 5.
                int n = ComposeHelpers.D(this.changedFlags | 1);
                CommerceComposables.ConsentContent(this.viewModel, this.modifier, composer, n);
                return Unit.INSTANCE;
            case 1:
                int n1 = ComposeHelpers.D(this.changedFlags | 1);
                MessageUiHelpers.ConsentScreen(this.viewModel, this.modifier, composer, n1);
                return Unit.INSTANCE;
            default:
                int n2 = ComposeHelpers.D(this.changedFlags | 1);
                ContentHelper.showResourceState(this.viewModel, this.modifier, composer, n2);
                return Unit.INSTANCE;
        }
    }
}
