/*
 * Zero-argument action over an int state, chosen by kind: kind 0 returns the current value, and
 * every other kind adds one and returns Unit.
 */
package app.webview2;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class IntStateAction implements Function0 {
   public final int kind;
   public final MutableIntState state;

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            // The only branch that reads without writing; the int is boxed as the Function0
            // result.
            return this.state.getIntValue();
         case 1: {
            MutableIntState counter = this.state;
            // Example: 4 becomes 5. The branches for kinds 1 to 5 and the default all take this
            // same step.
            counter.setIntValue(counter.getIntValue() + 1);
            return Unit.INSTANCE;
         }
         case 2: {
            MutableIntState counter = this.state;
            counter.setIntValue(counter.getIntValue() + 1);
            return Unit.INSTANCE;
         }
         case 3: {
            MutableIntState counter = this.state;
            counter.setIntValue(counter.getIntValue() + 1);
            return Unit.INSTANCE;
         }
         case 4: {
            MutableIntState counter = this.state;
            counter.setIntValue(counter.getIntValue() + 1);
            return Unit.INSTANCE;
         }
         case 5: {
            MutableIntState counter = this.state;
            counter.setIntValue(counter.getIntValue() + 1);
            return Unit.INSTANCE;
         }
         default: {
            MutableIntState counter = this.state;
            counter.setIntValue(counter.getIntValue() + 1);
            return Unit.INSTANCE;
         }
      }
   }

   public IntStateAction(MutableIntState state, int kind) {
      this.kind = kind;
      this.state = state;
   }
}
