package app.doctor;

import com.dorsazo.bbw.ui.nativeCommerce.components.ActionLambda;

import kotlin.Unit;

/**
 * Every index runs the target and returns Unit.INSTANCE, so the index only picks between identical
 * branches.
 */
public final class InvokeAction implements kotlin.jvm.functions.Function0 {

   public final ActionLambda target;
   public final int index;

   public InvokeAction(ActionLambda target, int index) {
      this.index = index;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch(this.index) {
         case 0:
            this.target.invoke();
            return Unit.INSTANCE;
         case 1:
            this.target.invoke();
            return Unit.INSTANCE;
         default:
            this.target.invoke();
            return Unit.INSTANCE;
      }
   }
}
