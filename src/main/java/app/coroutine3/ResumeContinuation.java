/*
 * Continuation for EmailCaptureRepository.notifyEmailCapture that stores the resumed result, sets
 * the sign bit of label while keeping its lower bits, and calls notifyEmailCapture again with null
 * arguments and itself.
 */
package app.coroutine3;

import app.coroutines.Continuation2;

public final class ResumeContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final EmailCaptureRepository outer;

    public ResumeContinuation(EmailCaptureRepository emailCaptureRepository, Continuation2 continuation3) {
        super(continuation3);
        this.outer = emailCaptureRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.notifyEmailCapture(null, null, this);
    }
}
