/*
 * Holds the suspended state of ForegroundImageAdapter.collect across resumptions. When resumed, it
 * stores the value, sets the sign bit of state and re-enters that static collect with null
 * arguments and itself as the continuation, keeping the iterator and collector between steps.
 */
package app.flow2;

import app.collect.Collector;
import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
   public Object result;
   public int state;
   public final ForegroundImageAdapter owner;
   public Iterator iterator;
   public Collector collector;

   public CollectContinuation(ForegroundImageAdapter owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return ForegroundImageAdapter.collect(this.owner, null, null, this);
   }
}
