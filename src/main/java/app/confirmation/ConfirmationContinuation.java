/*
 * Holds the suspended state of EmailZipComponent.handleResult so it can resume later: the saved
 * component, the last result and the state label.
 */
package app.confirmation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfirmationContinuation extends ContinuationImpl {
    public EmailZipComponent savedComponent;
    public Object result;
    public int label;
    public final EmailZipComponent owner;

    public ConfirmationContinuation(EmailZipComponent confirmation, ContinuationImpl continuation) {
        super(continuation);
        this.owner = confirmation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption rather than a fresh call when
        // handleResult reads the label.
        this.label |= Integer.MIN_VALUE;
        return EmailZipComponent.handleResult(this.owner, this);
    }
}
