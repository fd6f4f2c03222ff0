/*
 * Tracks a pull-down gesture on a view. A touch-down records the start Y and marks dragging, moves
 * turn the distance from that start into a drag offset, and once the offset passes 130 the visible
 * state is set to true. Lifting the finger only clears the dragging flag.
 */
package app.webview2;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import android.view.MotionEvent;
import android.view.View;

public final class DragTouchListener implements View.OnTouchListener {
   public final MutableState draggingState;
   public final MutableFloatState offsetY;
   public final MutableIntState scrollState;
   public final MutableFloatState dragOffset;
   public final MutableState visibleState;

   public DragTouchListener(MutableState draggingState, MutableFloatState offsetY, MutableIntState scrollState, MutableFloatState dragOffset, MutableState visibleState) {
      this.draggingState = draggingState;
      this.offsetY = offsetY;
      this.scrollState = scrollState;
      this.dragOffset = dragOffset;
      this.visibleState = visibleState;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      int action = event.getAction();
      MutableState dragging = this.draggingState;
      MutableFloatState startY = this.offsetY;
      // Codes 0, 1 and 2 are MotionEvent.ACTION_DOWN, ACTION_UP and ACTION_MOVE; any other code
      // changes nothing.
      if (action != 0) {
         if (action != 1) {
            if (action == 2) {
               int scroll = this.scrollState.getIntValue();
               MutableFloatState offset = this.dragOffset;
               // Only track a downward drag while the content is scrolled to the top
               if (scroll == 0 && (Boolean)dragging.getValue() && event.getY() > startY.getFloatValue()) {
                  offset.setFloatValue(event.getY() - startY.getFloatValue());
               }

               // Checked on every move even when the offset was not updated, because the offset
               // keeps its last value. Example: a touch-down at y=200 followed by a move to y=350
               // gives 150, which exceeds 130.
               if (offset.getFloatValue() > 130.0F) {
                  this.visibleState.setValue(Boolean.TRUE);
               }
            }
         } else {
            dragging.setValue(Boolean.FALSE);
         }
      } else {
         dragging.setValue(Boolean.TRUE);
         startY.setFloatValue(event.getY());
      }

      // Returning false leaves the event to the view's own touch handling, such as scrolling.
      return false;
   }
}
