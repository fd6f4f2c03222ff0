/*
 * Resume state for initializeClient: on resume, it stores the value in result, sets the top bit of
 * stateLabel and calls initializeClient again with itself as the continuation.
 */
package app.constructor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepTwoContinuation extends ContinuationImpl {
    public RecaptchaVerifier nextStep;
    public Object result;
    public int stateLabel;
    public final RecaptchaVerifier owner;

    public StepTwoContinuation(RecaptchaVerifier recaptchaVerifier,
            ContinuationImpl continuation) {
        super(continuation);
        this.owner = recaptchaVerifier;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateLabel |= Integer.MIN_VALUE;
        return owner.initializeClient(this);
    }
}
