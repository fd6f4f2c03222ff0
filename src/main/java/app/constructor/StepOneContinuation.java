/*
 * Resume state for validateGiftCard: on resume, it stores the value in response rather than
 * result, sets the top bit of stateLabel and calls validateGiftCard again with itself.
 */
package app.constructor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepOneContinuation extends ContinuationImpl {
    public Object result;
    public Object response;
    public int stateLabel;
    public final RecaptchaVerifier owner;

    public StepOneContinuation(RecaptchaVerifier recaptchaVerifier,
            ContinuationImpl continuation) {
        super(continuation);
        this.owner = recaptchaVerifier;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.response = obj;
        this.stateLabel |= Integer.MIN_VALUE;
        return owner.validateGiftCard(this);
    }
}
