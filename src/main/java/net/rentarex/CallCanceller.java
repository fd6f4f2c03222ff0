/*
 * A one-argument callback that cancels the captured OkHttp Call and ignores the cause it is given.
 */
package net.rentarex;

import okhttp3.Call;

public final class CallCanceller implements kotlin.jvm.functions.Function1 {
   public final Call call;

   public CallCanceller(Call call) {
      this.call = call;
   }

   @Override
   public final Object invoke(Object cause) {
      this.call.cancel();
      return kotlin.Unit.INSTANCE;
   }
}
