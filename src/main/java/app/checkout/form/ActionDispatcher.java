/*
 * Turns a DataBridge into a no-argument callback that runs one of the bridge's actions and returns
 * Unit. Kind 0 always runs the remove action. Any other kind runs the add action when the bridge's
 * operation is ListOperation.Add, and the remove action otherwise.
 */
package app.checkout.form;

import app.auth.DataBridge;
import app.bag.BagActionReference;
import app.checkout2.CheckoutActionRunner;
import kotlin.Unit;
import serialization.lazy.ListOperation;
import kotlin.jvm.functions.Function0;

public final class ActionDispatcher implements Function0 {
   public final int kind;
   public final DataBridge bridge;

   public ActionDispatcher(DataBridge bridge, int kind) {
      this.kind = kind;
      this.bridge = bridge;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch(this.kind) {
      case 0:
         ((BagActionReference)this.bridge.removeAction).invoke();
         result = Unit.INSTANCE;
         break;
      default:
         // The operation is read each time invoke runs, not at construction, so the choice between
         // add and remove follows the bridge's current value.
         ListOperation current = (ListOperation)this.bridge.operation;
         ListOperation add = ListOperation.Add;
         if (current == add) {
            CheckoutActionRunner addAction = (CheckoutActionRunner)this.bridge.addAction;
            addAction.invoke();
         } else {
            BagActionReference removeAction = (BagActionReference)this.bridge.removeAction;
            removeAction.invoke();
         }

         result = Unit.INSTANCE;
      }

      return result;
   }
}
