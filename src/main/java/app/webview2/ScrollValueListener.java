/*
 * Copies a view's vertical scroll position into an int state on each scroll change, ignoring
 * horizontal movement.
 */
package app.webview2;

import androidx.compose.runtime.MutableIntState;

import android.view.View;

public final class ScrollValueListener implements View.OnScrollChangeListener {
   public final MutableIntState valueState;

   public ScrollValueListener(MutableIntState valueState) {
      this.valueState = valueState;
   }

   @Override
   public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
      // Zero is the top position, which DragTouchListener tests for.
      this.valueState.setIntValue(scrollY);
   }
}
