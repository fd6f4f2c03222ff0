/*
 * Holds the suspended state of a text-reading call, namely the builder, charset, pending result
 * and label, so that CharsetUtils.readText can resume it.
 */
package http;

import app.util.CharsetUtils;

import continuations.ResumeHandle;

import app.coroutines.Continuation2;

import java.nio.charset.Charset;

public final class DecodeStringContinuation extends Continuation2 {

    public StringBuilder builder;

    public Charset charset;

    public Object result;

    public int label;

    public DecodeStringContinuation(ResumeHandle completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the frame as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // Unlike the codec frames, resumption goes to a static helper, so no owner is kept; the
        // frame is passed as the last argument.
        return CharsetUtils.readText(null, null, null,
                this);
    }
}
