/*
 * Guards a wrapped action behind a flag captured at construction, with the kind deciding which
 * flag value lets the action run. The action's own return value is discarded and Unit comes back
 * whether or not it ran, so a caller cannot tell from the result. For example, negate true with
 * kind 2 runs the action, while negate true with kind 0 does nothing.
 */
package app.checkout.form;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalInvoker implements Function0 {
   public final Function0 action;
   // kinds 0 and 1 run the action when the flag is false, the others when it is true
   public final int kind;
   public final boolean negate;

   public ConditionalInvoker(boolean negate, Function0 action, int kind) {
      this.kind = kind;
      this.negate = negate;
      this.action = action;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch(this.kind) {
      case 0:
         if (!this.negate) {
            this.action.invoke();
         }

         result = Unit.INSTANCE;
         break;
      case 1:
         if (!this.negate) {
            this.action.invoke();
         }

         result = Unit.INSTANCE;
         break;
      default:
         if (this.negate) {
            this.action.invoke();
         }

         result = Unit.INSTANCE;
      }

      return result;
   }
}
