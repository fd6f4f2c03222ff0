/*
 * Exposes a MutableSharedFlow as a Flow whose collectors are wrapped in a FetchStep before they
 * subscribe. The wrapper's mode is 4, 5 or 6 for kind 0, kind 1 or anything else.
 */
package app.flow2;

import Tn.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;
import app.schedule.FetchStep;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ChannelProducer implements Flow {
   // selects the mode passed to the FetchStep wrapping the collector
   public final int kind;
   public final MutableSharedFlow channel;

   public ChannelProducer(MutableSharedFlow channel, int kind) {
      this.kind = kind;
      this.channel = channel;
   }

   /**
    * COROUTINE_SUSPENDED is returned whatever channel.collect returns. A shared flow's collect
    * never completes normally, so this matches how the call ends: by suspending or by throwing.
    */
   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      FetchStep step;
      switch(this.kind) {
      case 0:
         step = new FetchStep(collector, 4);
         this.channel.collect(step, continuation);
         return CoroutineSingletons.COROUTINE_SUSPENDED;
      case 1:
         step = new FetchStep(collector, 5);
         this.channel.collect(step, continuation);
         return CoroutineSingletons.COROUTINE_SUSPENDED;
      // Kinds other than 0 and 1, negative ones included, all use mode 6.
      default:
         step = new FetchStep(collector, 6);
         this.channel.collect(step, continuation);
         return CoroutineSingletons.COROUTINE_SUSPENDED;
      }
   }
}
