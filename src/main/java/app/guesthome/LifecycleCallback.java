/*
 * A Q6.c_2 callback tied to a GuestHomeComponent whose variant picks which callback touches the
 * owner's loadingState: f passes VideoItem.PAUSED to update only for variant 0, and d passes
 * VideoItem.RESUMED for any variant other than 0. All other callbacks just read the variant. The
 * lifecycle argument of the constructor is not stored.
 */
package app.guesthome;

import com.arkivanov.decompose.value.MutableValue;
import com.arkivanov.decompose.value.MutableValueExtKt;

public final class LifecycleCallback implements Q6.c_2 {
   public final GuestHomeComponent owner;
   public final int variant;

   public LifecycleCallback(Q6.e_2 lifecycle, GuestHomeComponent owner, int variant) {
      this.variant = variant;
      this.owner = owner;
   }

   private final void close() {
   }

   private final void finish() {
   }

   private final void flush() {
   }

   private final void pause() {
   }

   private final void prepare() {
   }

   private final void release() {
   }

   private final void reset() {
   }

   private final void resume() {
   }

   private final void start() {
   }

   private final void stop() {
   }

   @Override
   public final void onCreate() {
      int variant = this.variant;
   }

   @Override
   public final void a() {
      int variant = this.variant;
   }

   @Override
   public final void f() {
      switch(this.variant) {
      case 0:
         // loadingState is cast to MutableValue before update, so it has to be a MutableValue at
         // runtime.
         MutableValueExtKt.update((MutableValue) this.owner.loadingState, VideoItem.PAUSED);
         return;
      default:
         return;
      }
   }

   @Override
   public final void d() {
      switch(this.variant) {
      case 0:
         break;
      default:
         // Variant 0 does nothing here, so an instance never both pauses in f and resumes in d.
         MutableValueExtKt.update((MutableValue) this.owner.loadingState, VideoItem.RESUMED);
         break;
      }
   }

   @Override
   public final void b() {
      int variant = this.variant;
   }

   @Override
   public final void c() {
      int variant = this.variant;
   }
}
