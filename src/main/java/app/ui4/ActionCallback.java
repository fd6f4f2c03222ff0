/*
 * A no-argument callback whose behavior is picked by the kind given at construction. Kind 0
 * submits the field text as it stands, kind 1 submits it converted from seconds to milliseconds,
 * and other kinds overwrite the field from a shared timeout value. It reads and writes the Compose
 * states isLoading and text, and any other kind also writes the static read timeout of
 * EventDeserializer.
 */
package app.ui4;

import androidx.compose.runtime.MutableState;

import app.util.EventDeserializer;

import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.M_2Kt;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Handles the three actions chosen by kind. Each one moves the focus on, clears isLoading, reports a
 * value through onResult, and finally calls holder if it is set.
 */
public final class ActionCallback implements Function0 {
    public final int kind;
    public final FocusManager focusManager;
    public final Function1 onResult;
    public final SoftwareKeyboardController holder;
    public final MutableState isLoading;
    public final MutableState text;

    /**
     * The last argument is the kind that selects the branch in invoke. The keyboard controller may
     * be null, and each branch checks for that.
     */
    public ActionCallback(FocusManager kVar, Function1 function1, SoftwareKeyboardController controller, MutableState mutableState, MutableState mutableState2, int i) {
        this.kind = i;
        this.focusManager = kVar;
        this.onResult = function1;
        this.holder = controller;
        this.isLoading = mutableState;
        this.text = mutableState2;
    }

    @Override // lambdas.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                M_2Kt.h(this.focusManager, 1);
                this.isLoading.setValue(false);
                String str = (String) this.text.getValue();
                // The text is passed on unparsed, so an empty field reports an empty string.
                this.onResult.invoke(str);
                SoftwareKeyboardController controller = this.holder;
                if (controller != null) {
                    controller.hide();
                }
                return Unit.INSTANCE;
            case 1:
                M_2Kt.h(this.focusManager, 1);
                this.isLoading.setValue(false);
                // The text is taken as seconds and reported in milliseconds, so "30" gives 30000.
                // Empty or non-numeric text is not reported: onResult is not called, and the
                // keyboard is still hidden.
                Long valueOf = null;
                try {
                    valueOf = Long.valueOf(Long.parseLong((String) this.text.getValue()) * 1000);
                } catch (NumberFormatException e) {
                }
                if (valueOf != null) {
                    this.onResult.invoke(valueOf);
                }
                SoftwareKeyboardController controller2 = this.holder;
                if (controller2 != null) {
                    controller2.hide();
                }
                return Unit.INSTANCE;
            default:
                M_2Kt.h(this.focusManager, 1);
                this.isLoading.setValue(false);
                // Copies the connect timeout into the read timeout. For example, 15000 ms becomes
                // the new readTimeoutMillis and the field shows "15".
                long j = EventDeserializer.connectTimeoutMillis;
                EventDeserializer.readTimeoutMillis = j;
                // Integer division truncates, so 15500 ms is shown as "15".
                String valueOf2 = String.valueOf(j / 1000);
                this.text.setValue(valueOf2);
                // Reports the value just written, in milliseconds, not the seconds shown in the
                // field.
                Long valueOf3 = Long.valueOf(EventDeserializer.readTimeoutMillis);
                this.onResult.invoke(valueOf3);
                SoftwareKeyboardController controller3 = this.holder;
                if (controller3 != null) {
                    controller3.hide();
                }
                return Unit.INSTANCE;
        }
    }
}
