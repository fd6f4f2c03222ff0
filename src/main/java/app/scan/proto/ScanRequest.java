/*
 * Message type holding title, subtitle and note strings, four o0_2 collections, an optional H_2
 * options value and a bit field. A shared default instance is built in the static block and
 * registered through i0_2.h. The m method dispatches operation codes the same way as the other
 * message types here, and the getters return the stored fields directly.
 */
package app.scan.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.B0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.G_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.H0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.H_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.I0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.I_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.i0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0_2;

public final class ScanRequest extends i0_2 implements B0_2 {
  private byte memoizedIsInitialized = 2;
  private static final ScanRequest DEFAULT_INSTANCE;
  private String title = "";
  private String subtitle = "";
  /**
   * Every new request starts with this one H0_2.d object, which the constructor then copies into
   * tags, codes and extras.
   */
  private o0_2 hints = H0_2.d;
  private o0_2 tags;
  private o0_2 codes;
  private o0_2 extras;
  private H_2 options;
  private String note = "";
  private int bitField;

  public ScanRequest() {
    // Each assignment copies the previous field, so hints, tags, codes and extras all refer to the
    // same H0_2.d object until one of them is replaced.
    this.tags = this.hints;
    this.codes = this.tags;
    this.extras = this.codes;
  }

  @Override
  public final Object m(int i, i0_2 instance) {
    // After subtracting one, i=1 returns the cached byte, i=3 the schema, i=4 a new ScanRequest,
    // i=5 a MessageBuilder and i=6 DEFAULT_INSTANCE. Any other code, for example i=7, records
    // whether instance was null and returns null.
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
          return new ScanRequest();
        }
      }
      // Besides DEFAULT_INSTANCE, the schema array passes I_2, ScanSettings and G_2 as class
      // entries among its string entries.
      return new I0_2(DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "", I_2.class, "", ScanSettings.class, "", "", G_2.class, "" });
    }
    return memoizedIsInitialized;
  }

  public static ScanRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  static {
    // Built once at class load, so getDefaultInstance always returns the same object.
    ScanRequest requestVar = new ScanRequest();
    DEFAULT_INSTANCE = requestVar;
    i0_2.h(ScanRequest.class, requestVar);
  }

  public H_2 getOptions() {
    H_2 tokenUnionVar = options;
    // Options stays null until set; in that case H_2.n() is returned instead, so this getter never
    // returns null.
    return tokenUnionVar == null ? H_2.n() : tokenUnionVar;
  }

  public String getTitle() {
    return title;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public o0_2 getExtras() {
    // Returns the stored o0_2 reference itself, which may be the shared H0_2.d object from
    // construction.
    return extras;
  }

  public o0_2 getTags() {
    return tags;
  }

  public o0_2 getHints() {
    return hints;
  }

  public o0_2 getCodes() {
    return codes;
  }
}
