/*
 * Continuation for RootComponentWrapper.removeGiftFromBasket: resuming stores the result, sets the
 * sign bit of label and re-enters removeGiftFromBasket with null for its first two arguments and
 * itself as the continuation.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine extends ContinuationImpl {
   public Object result;
   public int label;
   public RootComponentWrapper owner;
   public final RootComponentWrapper delegate;

   public SuspendStateMachine(RootComponentWrapper instance, Continuation completion) {
      super(completion);
      this.delegate = instance;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.delegate.removeGiftFromBasket(null, null, this);
   }
}
