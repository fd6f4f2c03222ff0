/*
 * A continuation for Un.m_2 that, when resumed, keeps the result and calls owner.h again with a
 * null first argument and itself.
 */
package net.rentarex;

public final class RetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public final Un.m_2 owner;

   public RetryContinuation(Un.m_2 owner, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit before calling h marks the call as a resumption.
      this.label |= Integer.MIN_VALUE;
      return this.owner.h(null, this);
   }
}
