/*
 * Holds the suspended state of a Statement's fetchResponse call, including the request holder it
 * is working on. When resumed, it calls fetchResponse again on the same statement.
 */
package http2;

import client.RequestHolder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ResponseContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public Object unused;
  public RequestHolder request;
  /**
   * The statement whose fetchResponse is called again on each resume. It is fixed at construction.
   */
  public final Statement step;

  public ResponseContinuation(Statement step, Continuation continuation) {
    super(continuation);
    this.step = step;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // the sign bit tells the suspend function it is being resumed
    this.label |= Integer.MIN_VALUE;
    return step.fetchResponse(this);
  }
}
