/*
 * Wraps an OrderConfirmationComponent as a no-argument callback. Kind 0 runs the component's
 * handler, and any other kind opens the component with Origin.CHECKOUT. Both paths return Unit.
 */
package app.checkout.form;

import app.checkout2.OrderConfirmationComponent;
import auth.Origin;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements Function0 {
   public final int kind;
   public final OrderConfirmationComponent viewModel;

   public ActionInvoker(OrderConfirmationComponent viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch(this.kind) {
      case 0:
         this.viewModel.handler.invoke();
         result = Unit.INSTANCE;
         break;
      default:
         OrderConfirmationComponent component = this.viewModel;
         // Throws NullPointerException here, before open is reached, if the captured component is
         // null.
         component.getClass();
         component.open(Origin.CHECKOUT);
         result = Unit.INSTANCE;
      }

      return result;
   }
}
