/*
 * Keeps the suspended state of a content-writing call, namely the outgoing body, byte channel,
 * pending result and label, so that SupportUtils.writeContent can resume it.
 */
package http;

import app.util.SupportUtils;

import content.OutgoingBody;

import continuations.ResumeHandle;

import io.ktor.utils.io.x_2;

import app.coroutines.Continuation2;

public final class ReadChannelContinuation extends Continuation2 {

    public OutgoingBody channel;

    public x_2 byteChannel;

    public Object result;

    public int label;

    public ReadChannelContinuation(ResumeHandle completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the frame as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // Resumption calls the static writeContent with this frame as the continuation, so unlike
        // the codec frames no owner is stored.
        return SupportUtils.writeContent(null, null, this);
    }
}
