/*
 * A continuation for Un.m_2 that, when resumed, stores the result and calls owner.h again with
 * null and itself.
 */
package net.rentarex;

public final class FetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public final Un.m_2 owner;

   public FetchContinuation(Un.m_2 owner, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // label's sign bit is set before re-entering h, marking the call as a resumption.
      this.label |= Integer.MIN_VALUE;
      return this.owner.h(null, this);
   }
}
