/*
 * No-argument action that runs the store locator's zip search after a focus step: it calls
 * FocusManager.a on the stored focus manager, then submitZipSearch on the view model, then, if a
 * keyboard object was given, that object's a() method. Both kinds run exactly these steps in this
 * order.
 */
package app.consent2;

import storelocator2.StoreLocatorComponent;

import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.DelegatingSoftwareKeyboardController;
import androidx.compose.ui.platform.FocusOwner;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class FocusClearAction implements Function0 {
    public final int kind;
    public final FocusManager focusManager;
    public final StoreLocatorComponent viewModel;
    public final FocusOwner softwareKeyboard;

    public FocusClearAction(FocusManager focusManager, StoreLocatorComponent viewModel, FocusOwner softwareKeyboard, int kind) {
        this.kind = kind;
        this.focusManager = focusManager;
        this.viewModel = viewModel;
        this.softwareKeyboard = softwareKeyboard;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                FocusManager.a(this.focusManager);
                this.viewModel.submitZipSearch();
                FocusOwner manager = this.softwareKeyboard;
                // A null softwareKeyboard skips the last step; a non-null one must be a
                // DelegatingSoftwareKeyboardController or the cast throws ClassCastException.
                if (manager != null) {
                    ((DelegatingSoftwareKeyboardController) manager).a();
                }
                return Unit.INSTANCE;
            default:
                FocusManager.a(this.focusManager);
                this.viewModel.submitZipSearch();
                FocusOwner manager2 = this.softwareKeyboard;
                if (manager2 != null) {
                    ((DelegatingSoftwareKeyboardController) manager2).a();
                }
                return Unit.INSTANCE;
        }
    }
}
