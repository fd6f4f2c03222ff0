/*
 * Continuation for HomeContentRepository.fetchItemNames: on resumption it stores the result, sets
 * the sign bit of label and calls fetchItemNames again with a null argument and itself.
 */
package cards;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchItemNamesContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final HomeContentRepository owner;

   public FetchItemNamesContinuation(HomeContentRepository owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return HomeContentRepository.fetchItemNames(this.owner, null, this);
   }
}
