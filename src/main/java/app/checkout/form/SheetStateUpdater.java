/*
 * Sets an overlay visibility from the size of an item group when invoked. The captured
 * MutableState receives EXPANDED or HALF_EXPANDED depending on the group's item count, and Unit is
 * returned. All three branches, the default included, run the same computation, so the kind
 * changes nothing observable here.
 */
package app.checkout.form;

import androidx.compose.runtime.MutableState;
import app.checkout2.ItemsDetails;
import app.compose3.OverlayVisibility;
import kotlin.Unit;
import java.util.List;
import kotlin.jvm.functions.Function0;

public final class SheetStateUpdater implements Function0 {
   public final int kind;
   public final MutableState sheetState;
   /**
    * Supplies the items whose count decides the visibility; the count is taken fresh on every call
    * rather than at construction.
    */
   public final ItemsDetails state;

   public SheetStateUpdater(ItemsDetails state, MutableState sheetState, int kind) {
      this.kind = kind;
      this.state = state;
      this.sheetState = sheetState;
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      ItemsDetails details;
      MutableState target;
      OverlayVisibility visibility;
      // more than one item opens the sheet fully, otherwise half way
      switch(this.kind) {
      case 0:
         details = this.state;
         target = this.sheetState;
         // For example, three items give EXPANDED, while one item or an empty list gives
         // HALF_EXPANDED, since only a count above 1 expands. A null items list makes size() throw
         // NullPointerException.
         if (((List)details.items).size() > 1) {
            visibility = OverlayVisibility.EXPANDED;
         } else {
            visibility = OverlayVisibility.HALF_EXPANDED;
         }

         float firstSpacing = ButtonLambda.spacing;
         // Writing the state is the only effect of the call, and it happens on every invoke even
         // if the visibility is unchanged.
         target.setValue(visibility);
         break;
      case 1:
         details = this.state;
         target = this.sheetState;
         if (((List)details.items).size() > 1) {
            visibility = OverlayVisibility.EXPANDED;
         } else {
            visibility = OverlayVisibility.HALF_EXPANDED;
         }

         float secondSpacing = ButtonLambda.spacing;
         target.setValue(visibility);
         break;
      default:
         details = this.state;
         target = this.sheetState;
         if (((List)details.items).size() > 1) {
            visibility = OverlayVisibility.EXPANDED;
         } else {
            visibility = OverlayVisibility.HALF_EXPANDED;
         }

         float otherSpacing = ButtonLambda.spacing;
         target.setValue(visibility);
      }

      return unit;
   }
}
