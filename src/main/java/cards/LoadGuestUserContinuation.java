/*
 * Continuation for the owner's loadGuestUser: resuming saves the result, sets the sign bit of
 * label and calls loadGuestUser again with this same object; the repository field is not assigned
 * here.
 */
package cards;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadGuestUserContinuation extends ContinuationImpl {
   public HomeContentRepository repository;
   public Object result;
   public int label;
   public final HomeContentRepository owner;

   public LoadGuestUserContinuation(HomeContentRepository owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.loadGuestUser(this);
   }
}
