package net.rentarex;

import Ji.F_2;

import bj.q_2;

import java.util.ArrayList;

/**
 * A Step whose variant picks the behaviour and whose stored value must match that variant.
 */
public final class SwitchStep implements Step {
   public final int variant;
   public final Object value;

   public SwitchStep(Object value, int variant) {
      this.variant = variant;
      this.value = value;
   }

   @Override
   public final Object run(q_2 request, F_2 chain, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) throws Q4.a_2 {
      switch(this.variant) {
      case 0:
         // Variant 0 ignores the chain and passes the request straight to a RequestHandler held in
         // the c field of an Ah.j_2 value.
         return ((RequestHandler)((Ah.j_2)this.value).c).execute(request, continuation);
      default:
         // Any other variant needs an ArrayList value, or the cast throws ClassCastException.
         e6.i_2 builder = q_2.G(request);
         builder.d((ArrayList)this.value);
         // The request built by f, not the original request, goes down the chain.
         return chain.c(builder.f(), continuation);
      }
   }
}
