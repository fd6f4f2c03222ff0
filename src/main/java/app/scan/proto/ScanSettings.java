/*
 * Message type with title, value and description strings and an int kind, with a single default
 * instance registered through i0_2.h in the static block. The m method answers i=1 with the
 * constant byte 1 and keeps no initialization cache. getKind turns the stored number into a
 * one-based kind.
 */
package app.scan.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.B0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.I0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.i0_2;

public final class ScanSettings extends i0_2 implements B0_2 {
  private int bitField;
  private String title = "";
  private String value = "";
  private int kind;
  private String description = "";
  private static final ScanSettings DEFAULT_INSTANCE;

  @Override
  public final Object m(int i, i0_2 instance) {
    // Unlike the other message types here, i=1 always returns 1, and the fallback branch returns
    // null without changing any state. Otherwise i=3 gives the schema, i=4 a new ScanSettings, i=5
    // a MessageBuilder and i=6 DEFAULT_INSTANCE.
    int method = i - 1;
    if (method != 0) {
      if (method != 2) {
        if (method != 3) {
          if (method != 4) {
            if (method != 5) {
              return null;
            }
            return DEFAULT_INSTANCE;
          }
          return new MessageBuilder(DEFAULT_INSTANCE);
        } else {
          return new ScanSettings();
        }
      }
      // KindVerifier.INSTANCE is passed among the schema entries next to the strings.
      return new I0_2(DEFAULT_INSTANCE, "", new Object[] { "", "", KindVerifier.INSTANCE, "", "", "" });
    }
    return (byte) 1;
  }

  public static ScanSettings getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  static {
    // Created once at class load, so every getDefaultInstance call returns this object.
    ScanSettings settings = new ScanSettings();
    DEFAULT_INSTANCE = settings;
    i0_2.h(ScanSettings.class, settings);
  }

  /**
   * Returns the title field, under the name getName.
   */
  public String getName() {
    return title;
  }

  public String getValue() {
    return value;
  }

  public String getDescription() {
    return description;
  }

  // Maps the stored enum number to its one-based kind; unknown values fall back to 1.
  public int getKind() {
    int kindNumber;
    // Stored 0, 1 and 2 become 1, 2 and 3; any other number, such as 7, reaches the default branch
    // with kindNumber 0.
    switch (kind) {
      case 0:
        kindNumber = 1;
        break;
      case 1:
        kindNumber = 2;
        break;
      case 2:
        kindNumber = 3;
        break;
      default:
        kindNumber = 0;
        break;
    }
    // A kindNumber of 0 comes only from the default branch and is turned into 1, so the result is
    // always between 1 and 3.
    return kindNumber == 0 ? 1 : kindNumber;
  }
}
