/*
 * Packages two actions of a ScreenComponentDelegate as a no-argument function returning
 * Unit.INSTANCE. Code 0 runs the completion callback. Any other code tries to submit the pickup
 * contact form: it checks the current state, updates that state and launches a submit coroutine in
 * the component's scope.
 */
package app.contact.ui;

import app.checkout2.CheckoutActionRunner;
import app.checkout2.FieldUpdater;
import app.checkout2.OrderSubmitSuspendLambda;
import app.checkout2.PickupContactInformationState;
import app.checkout2.ScreenComponentDelegate;
import app.coroutines.CoroutineLauncher;
import com.arkivanov.decompose.value.MutableValue;
import app.support.TextLayoutUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ActionLauncher implements Function0 {
    // Selects which action is run on the component.
    public final int switching_field;
    public final ScreenComponentDelegate component;

    public ActionLauncher(ScreenComponentDelegate screenComponentDelegate, int i) {
        this.switching_field = i;
        this.component = screenComponentDelegate;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                ((CheckoutActionRunner) this.component.onComplete).invoke();
                return Unit.INSTANCE;
            default:
                ScreenComponentDelegate screenComponentDelegate = this.component;
                // stateFlow must be an MutableValue holding a PickupContactInformationState or
                // the casts throw.
                MutableValue observableValue = (MutableValue) screenComponentDelegate.stateFlow;
                // Submit only when the form is valid.
                if (((PickupContactInformationState) observableValue.getValue()).isFormValid) {
                    // The state update is applied before the submit coroutine is launched. When
                    // the form is invalid neither happens and invoke just returns Unit.
                    TextLayoutUtils.updateState(observableValue, new FieldUpdater(10));
                    // The coroutine is launched in the component's own scope and is handed the
                    // same delegate it was built from.
                    CoroutineLauncher.launch(screenComponentDelegate.scope, null, null, new OrderSubmitSuspendLambda(screenComponentDelegate, null), 3);
                }
                return Unit.INSTANCE;
        }
    }
}
