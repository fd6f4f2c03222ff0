package app.consent3;

import app.util.PagerSheetScreens;
import app.util.RendavoDemo;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.I0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.V_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0_2;
import com.google.android.recaptcha.internal.zzqv;
import com.google.crypto.tink.shaded.protobuf.j_2;

import okhttp3.HttpUrl;

import org.json.JSONException;

/**
 * The helpers of EdgeUtils that can't compile as they stand: coded internals of ML Kit, reCAPTCHA
 * and Tink, OkHttp's HttpUrl under coded member names, and the logging of the out PagerSheetScreens
 * and RendavoDemo (README).
 */
public abstract class EdgeUtilsRest {
    public static int hashCombineWithVersion(int seed, int value, int version, int multiplier) {
        return j_2.r0(seed) + value + version + multiplier;
    }

    public static HttpUrl.Builder buildHttpUrl(HttpUrl.Companion companion, String str, String part) {
        companion.getClass();
        HttpUrl.Builder builder = HttpUrl.Companion.e(str).f();
        builder.b(part);
        return builder;
    }

    /**
     * Throws unless value is null; any instance is rejected as the wrong type.
     */
    public static void requireNullValue(o0_2 value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    public static void requireNullValueBarcode(I0_2 value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    public static void logException(String tag, Exception exception, String logTag, int level) {
        StringBuilder message = new StringBuilder(tag);
        PagerSheetScreens.logException(exception, message, logTag, level);
    }

    public static void logJsonException(String message, JSONException exception, String source, int level) {
        StringBuilder sb = new StringBuilder(message);
        RendavoDemo.logJsonError(exception, sb, source, level);
    }

    public static int hashCombineSum(int seed, int value, int multiplier) {
        return V_2.y(seed) + value + multiplier;
    }

    public static int hashCombineZzz(int seed, int value, int multiplier) {
        return zzqv.zzA(seed) + value + multiplier;
    }
}
