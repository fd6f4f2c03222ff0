/*
 * A continuation for StoreLocator.fetchStores that saves the resumed result and calls fetchStores
 * again with a null first argument and itself.
 */
package app.store.fetch;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final StoreLocator owner;

   public SuspendContinuation(StoreLocator owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit is set so that fetchStores treats the call as a resumption.
      this.label |= Integer.MIN_VALUE;
      return this.owner.fetchStores(null, this);
   }
}
