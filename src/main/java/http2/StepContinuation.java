package http2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for block.execute. block is fixed at construction and re-invoked on every resume.
 */
public final class StepContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final Statement block;

  public StepContinuation(Statement block, ContinuationImpl continuation) {
    super(continuation);
    this.block = block;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // the sign bit tells the suspend function it is being resumed
    this.label |= Integer.MIN_VALUE;
    return block.execute(null, this);
  }
}
