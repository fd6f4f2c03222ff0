/*
 * A continuation for GuestHomeComponent.loadModules: when resumed, it stores the result and
 * re-enters loadModules with itself.
 */
package app.guesthome;

public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public boolean flag;
   public GuestHomeComponent component;
   public Object value;
   public Object result;
   public int label;
   public final GuestHomeComponent owner;

   public LoadContinuation(GuestHomeComponent owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks the next call, by the usual Kotlin convention, as a resumption
      // with this continuation.
      this.label |= Integer.MIN_VALUE;
      return GuestHomeComponent.loadModules(this.owner, this);
   }
}
