/*
 * A suspend lambda whose receiver is the coroutine scope. create saves that receiver on the new
 * instance, and invokeSuspend casts it to CoroutineScope and hands Qn.F_2.I a job that calls
 * showAfterDelay with the captured index and MutableState. The lambda returns Unit right away,
 * without waiting for that job.
 */
package app.animation3;

import kotlin.Unit;

public final class LaunchCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   /**
    * This field is not final because create sets it after construction; it is null on any instance
    * made only by the constructor.
    */
   public Object scope;
   public final int index;
   public final androidx.compose.runtime.MutableState state;

   public LaunchCoroutine(int index, androidx.compose.runtime.MutableState state, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.index = index;
      this.state = state;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation completion) {
      LaunchCoroutine coroutine = new LaunchCoroutine(this.index, this.state, completion);
      // The receiver is saved here because invokeSuspend takes no scope argument and reads it back
      // from this field.
      coroutine.scope = scope;
      return coroutine;
   }

   @Override
   public final Object invoke(Object receiver, Object completion) {
      LaunchCoroutine coroutine = (LaunchCoroutine)this.create(receiver, (kotlin.coroutines.Continuation)completion);
      kotlin.Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(result);
      // The receiver must be a CoroutineScope, or this cast throws ClassCastException.
      kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope)this.scope;
      Qn.F_2.I(scope, null, null, (launched, completion) -> ShowAfterDelayKt.showAfterDelay(this.index, this.state, (kotlin.coroutines.Continuation) completion), 3);
      return Unit.INSTANCE;
   }
}
