/*
 * A continuation for GuestHomeComponent.loginAsGuest that stores the resumed result and calls
 * loginAsGuest again with itself.
 */
package app.guesthome;

public final class PairContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public GuestHomeComponent component;
   public GuestHomeComponent current;
   public final GuestHomeComponent owner;

   public PairContinuation(GuestHomeComponent owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit of label marks the re-entry as a resumption with this continuation rather
      // than a fresh call.
      this.label |= Integer.MIN_VALUE;
      return GuestHomeComponent.loginAsGuest(this.owner, this);
   }
}
