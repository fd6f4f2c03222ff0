/*
 * Gives subclasses one shared flow and three producers that all collect from it with kinds 0, 1
 * and 2. Anything emitted into channel therefore reaches collectors of all three producers, each
 * wrapping its collector in a differently configured FetchStep.
 */
package app.flow2;

import kotlinx.coroutines.flow.MutableSharedFlow;
import Tn.u_2;
import app.events.FlowEmitter;

import java.util.ArrayList;

public abstract class ChannelHolder implements FlowEmitter {
   public final MutableSharedFlow channel = u_2.b(0, 0, null, 7);
   public final ChannelProducer emitterOne;
   public final ChannelProducer emitterTwo;
   public final ChannelProducer emitterThree;

   public ChannelHolder() {
      new ArrayList<>();
      this.emitterOne = new ChannelProducer(this.channel, 0);
      this.emitterTwo = new ChannelProducer(this.channel, 1);
      this.emitterThree = new ChannelProducer(this.channel, 2);
   }
}
