/*
 * Holds the suspended state of ComposeUtils.readBodyAsText, including the charset decoder in use.
 * On resume it records the result, marks the label and calls readBodyAsText again with this
 * continuation.
 */
package http2;

import app.support.ComposeUtils;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class CharsetDecodingContinuation extends ContinuationImpl {
  public Object result;
  public java.nio.charset.CharsetDecoder decoder;
  public int label;

  public CharsetDecodingContinuation(Continuation continuation) {
    super(continuation);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // the sign bit tells the suspend function it is being resumed
    this.label |= Integer.MIN_VALUE;
    return ComposeUtils.readBodyAsText(null, null, this);
  }
}
