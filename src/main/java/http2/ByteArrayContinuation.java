/*
 * Holds the suspended state of ContentHelpers2.readAllBytes: the resume result, a byte buffer and
 * a state label. On resume, invokeSuspend stores the result, flags the label and calls
 * readAllBytes again with this continuation.
 */
package http2;

import app.support.ContentHelpers2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ByteArrayContinuation extends ContinuationImpl {
  public Object result;
  public byte[] buffer;
  public int label;

  public ByteArrayContinuation(Continuation continuation) {
    super(continuation);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // the sign bit tells the suspend function it is being resumed
    this.label |= Integer.MIN_VALUE;
    return ContentHelpers2.readAllBytes(null, this);
  }
}
