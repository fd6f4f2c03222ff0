/*
 * Click handler that marks a promo as applied and starts an apply request for it. invoke sets the
 * shared applied state to true, then wraps the code, description, item and the four result
 * callbacks, together with that same state object, in a ContentStateUpdater. It hands the item's
 * id and the updater to the captured action.
 */
package app.accelerator.ui;

import androidx.compose.runtime.MutableState;

import app.ui6.ContentStateUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import wallet.model.PromoDisplayItem;

public final class LoadingAction implements Function0 {

   public final Function2 action;
   public final PromoDisplayItem item;
   public final MutableState applied;
   public final Function2 onSuccess;
   public final Function0 onCancel;
   public final Function0 onDismiss;
   public final Function2 onError;
   public final String code;

   public final String description;

   public LoadingAction(MutableState applied, PromoDisplayItem itemContent, String code, String description, Function0 onCancel, Function0 onDismiss, Function2 action, Function2 onSuccess, Function2 onError) {
      this.action = action;
      this.item = itemContent;
      this.applied = applied;
      this.onSuccess = onSuccess;
      this.onCancel = onCancel;
      this.onDismiss = onDismiss;
      this.onError = onError;
      this.code = code;
      this.description = description;
   }

   @Override
   public final Object invoke() {
      float radius = AcceleratorComposables.cornerRadius;
      // Set before the action is invoked, so the state is already true even if the action reports
      // back synchronously through the updater.
      this.applied.setValue(Boolean.TRUE);
      PromoDisplayItem itemContent = this.item;
      String id = itemContent.id;
      String code = this.code;
      String description = this.description;
      Function2 success = this.onSuccess;
      Function0 cancel = this.onCancel;
      Function0 dismiss = this.onDismiss;
      Function2 error = this.onError;
      ContentStateUpdater updater = new ContentStateUpdater(success, itemContent, cancel, dismiss, error, code, description, this.applied);
      this.action.invoke(id, updater);
      return Unit.INSTANCE;
   }
}
