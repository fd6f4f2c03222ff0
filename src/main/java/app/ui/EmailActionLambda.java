/*
 * Zero-argument callback over a DataBridge whose kind picks one of three actions. Kind 0 runs the
 * bag action, kind 1 validates the entered email address, and any other value runs the bag action
 * and then clears the bridge. The bridge fields are cast to BagActionReference and MutableValue,
 * so they must hold those types.
 */
package app.ui;

import app.auth.DataBridge;
import app.auth.EmailState;
import app.auth.EmailVerified;

import app.bag.BagActionReference;

import app.component.base.InputValidation;

import app.compose.UnaryDispatchFunction;

import com.arkivanov.decompose.value.MutableValue;

import app.support.TextLayoutUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class EmailActionLambda implements Function0 {

    public final int kind;
    public final DataBridge bridge;

    public EmailActionLambda(DataBridge bridge, int kind) {
        this.kind = kind;
        this.bridge = bridge;
    }

    @Override
    public final Object invoke() {
        Object result = kind;
        switch ((int) result) {
            case 0 : {
                ((BagActionReference) bridge.bagAction).invoke();
                break;
            }
            case 1 : {
                // Reads the current EmailState from the emailState MutableValue and checks its
                // address with InputValidation.isEmail.
                boolean valid = InputValidation.isEmail(((EmailState)((MutableValue) bridge.emailState).getValue()).emailAddress);
                MutableValue validationState = (MutableValue) bridge.validationState;
                if (valid) {
                    // A valid address updates validationState with UnaryDispatchFunction(5) and
                    // then sets verifiedState to EmailVerified. An invalid address only applies
                    // UnaryDispatchFunction(6) and leaves verifiedState unchanged.
                    TextLayoutUtils.updateState(validationState, new UnaryDispatchFunction(5));
                    result = EmailVerified.INSTANCE;
                    ((MutableValue) bridge.verifiedState).setValue(result);
                } else {
                    TextLayoutUtils.updateState(validationState, new UnaryDispatchFunction(6));
                }
                break;
            }
            default : {
                ((BagActionReference) bridge.bagAction).invoke();
                // clear is called only after the bag action has run.
                bridge.clear();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
