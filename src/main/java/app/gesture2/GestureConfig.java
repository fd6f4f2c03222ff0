package app.gesture2;

import android.graphics.RectF;

/**
 * All fields start as null or false, and nothing here assigns them.
 */
public final class GestureConfig {
   public RectF bounds;
   public boolean enabled;
   public GestureZone swipeDown;
   public GestureZone swipeLeft;
   public GestureZone swipeRight;
   public GestureZone swipeUp;

   // Angle ranges are built here but not kept.
   static {
      new Cm.d_2(75.0D, 105.0D);
      new Cm.d_2(255.0D, 285.0D);
   }
}
