/*
 * A continuation for RequestHandler.execute that stores the resumed result and calls execute again
 * with a null request and itself.
 */
package net.rentarex;

public final class StateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   /**
    * This field is typed as EmptyMarker and is never written in this class.
    */
   public EmptyMarker state;
   public final RequestHandler owner;

   public StateContinuation(RequestHandler owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit is set before execute runs again, marking it as a resumption.
      this.label |= Integer.MIN_VALUE;
      return this.owner.execute(null, this);
   }
}
