/*
 * A no-argument factory whose variant picks the result: many variants return B0.b_2.w of a boolean
 * or a new B0.o0_2 of zero, some return plain constants, and a few run side effects. Those side
 * effects register a listener for optimize notifications, send an optimize clear-propositions
 * reset event and log it, or throw to crash the app from the demo view.
 */
package app.animation3;

import app.components.VideoLargeCard;
import app.demo.MMDemoView;
import app.ui6.StoryScreenKt;
import app.ui6.VideoComposables;

import colorspace.ListenerAdapter;

import java.util.UUID;
import kotlin.Unit;

public final class ClearActions implements kotlin.jvm.functions.Function0 {
   public final int variant;

   public ClearActions(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke() {
      switch(this.variant) {
      case 0:
         return B0.b_2.w(Boolean.FALSE);
      case 1:
         return B0.b_2.w(Boolean.FALSE);
      case 2:
         return new B0.o0_2(0.0F);
      case 3:
         return new B0.o0_2(0.0F);
      case 4:
         return new B0.o0_2(0.0F);
      case 5:
         return B0.b_2.w(Boolean.FALSE);
      case 6:
         B0.p1_2 local = y0.n_2.a;
         return y0.c_2.a;
      case 7:
         return Boolean.TRUE;
      case 8:
         // Variant 8 wraps an MMDemoView in a ListenerAdapter and passes it through optimize.c_2
         // to u_2.c, together with the optimize event type and the notification source.
         MMDemoView demoView = new MMDemoView(9);
         ListenerAdapter adapter = new ListenerAdapter(demoView);
         com.adobe.marketing.mobile.u_2.c("com.adobe.eventType.optimize", "com.adobe.eventSource.notification", new com.adobe.marketing.mobile.optimize.c_2(adapter, 1));
         return Unit.INSTANCE;
      case 9:
         // Variant 9 fills in the event's fields by hand: a name, a fresh random UUID string as b,
         // the optimize type and the requestReset source, with g, h and i set to null.
         com.adobe.marketing.mobile.n_2 event = new com.adobe.marketing.mobile.n_2();
         event.a = "Optimize Clear Propositions Request";
         event.b = UUID.randomUUID().toString();
         event.d = "com.adobe.eventType.optimize";
         event.c = "com.adobe.eventSource.requestReset";
         event.g = null;
         event.h = null;
         event.i = null;
         // The timestamp is set only while it is still zero, so a value that is already set is
         // kept.
         if(event.f == 0L) {
            event.f = System.currentTimeMillis();
         }

         com.adobe.marketing.mobile.u_2.a(event);
         B2.f_2 logger = G4.i_2.d;
         String tag = G4.d_2.b;
         G4.j_2 level = G4.j_2.Debug;
         // The debug line is written only when the logger's configured level orders at or below
         // Debug.
         if(((G4.e_2)logger.b).a.compareTo(level) <= 0) {
            logger.Z0(level, tag, "ADOBE_TARGET_ANDROID_WALLET:  Cached Cleared", null);
         }
         return Unit.INSTANCE;
      case 10:
         VideoLargeCard card = VideoComposables.card;
         return Unit.INSTANCE;
      case 11:
         // Variant 11 fails on purpose; the exception leaves invoke and nothing is returned.
         throw new RuntimeException("Crash the app from demo view");
      case 12:
         return Unit.INSTANCE;
      case 13:
         float spacing = StoryScreenKt.spacing;
         return Unit.INSTANCE;
      case 14:
         return B0.b_2.w(Boolean.FALSE);
      case 15:
         return B0.b_2.w(Boolean.FALSE);
      case 16:
         return B0.b_2.w(Boolean.FALSE);
      case 17:
         return 1073741823;
      case 18:
         return B0.b_2.w(Boolean.FALSE);
      case 19:
         return B0.b_2.w(Boolean.TRUE);
      default:
         // Any variant outside 0 to 19 lands here and gives the same result as variant 0.
         return B0.b_2.w(Boolean.FALSE);
      }
   }
}
