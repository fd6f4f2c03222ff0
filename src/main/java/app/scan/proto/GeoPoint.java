/*
 * Message type with latitude and longitude doubles. A single default instance is created in the
 * static block and registered through i0_2.h. The m method dispatches on an operation code and
 * returns the schema, a new instance, a builder, the default instance or the cached initialization
 * byte.
 */
package app.scan.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.B0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.I0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.i0_2;

public final class GeoPoint extends i0_2 implements B0_2 {
  private int bitField;
  private double latitude;
  private double longitude;
  private static final GeoPoint DEFAULT_INSTANCE;
  /**
   * Starts at 2 and is overwritten only by m's fallback branch.
   */
  private byte memoizedIsInitialized = 2;

  @Override
  public final Object m(int i, i0_2 instance) {
    // Shifting i down by one means i=1 returns memoizedIsInitialized, i=3 the I0_2 schema, i=4 a
    // new GeoPoint, i=5 a MessageBuilder and i=6 DEFAULT_INSTANCE. Any other code, for example
    // i=2, stores 0 or 1 depending on whether instance is null and returns null.
    int method = i - 1;
    if (method != 0) {
      if (method != 2) {
        if (method != 3) {
          if (method != 4) {
            if (method != 5) {
              memoizedIsInitialized = instance == null ? (byte) 0 : (byte) 1;
              return null;
            }
            return DEFAULT_INSTANCE;
          }
          return new MessageBuilder(DEFAULT_INSTANCE);
        } else {
          return new GeoPoint();
        }
      }
      return new I0_2(DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
    }
    return memoizedIsInitialized;
  }

  public static GeoPoint getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public double getLatitude() {
    return latitude;
  }

  public double getLongitude() {
    return longitude;
  }

  static {
    // Runs once when the class loads, so getDefaultInstance returns this one object from then on.
    GeoPoint point = new GeoPoint();
    DEFAULT_INSTANCE = point;
    i0_2.h(GeoPoint.class, point);
  }
}
