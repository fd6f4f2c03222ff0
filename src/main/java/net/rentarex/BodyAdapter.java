/*
 * An OkHttp RequestBody that forwards every query and the write to an m6.b_2 source.
 */
package net.rentarex;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class BodyAdapter extends RequestBody {
   public final m6.b_2 source;

   public BodyAdapter(m6.b_2 source) {
      this.source = source;
   }

   @Override
   public final long contentLength() {
      return this.source.B();
   }

   @Override
   public final MediaType contentType() {
      // The media type is built from the string the source returns from i().
      return MediaType.Companion.a(this.source.i());
   }

   @Override
   public final boolean d() {
      // This returns true only when the source is an m6.f_2.
      return this.source instanceof m6.f_2;
   }

   @Override
   public final void writeTo(wo.i_2 sink) {
      this.source.c(sink);
   }
}
