/*
 * Static logging helpers send messages to android.util.Log only when the level passes the shared
 * logLevel threshold or Log's own per-tag check. The file also has a Gson reader that turns a
 * JsonObject into a Device, and empty WalkObserver callbacks. Every log method goes through
 * isLoggable, so changing logLevel affects them all at once. parseDevice reads each key on its
 * own, leaves absent keys as null (or type 0), and wraps Gson conversion failures in
 * JsonParseException.
 */
package app.util;

import android.util.Log;

import app.view.walk.WalkObserver;
import dispatch.CameraUtils;
import event.Device;
import event.DeviceType;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.NoSuchElementException;

public abstract class CameraLog implements WalkObserver {
    /**
     * Shared minimum level, on the numeric scale of android.util.Log. At 3, the debug level,
     * debug, warn and error messages all pass without consulting Log.isLoggable.
     */
    public static int logLevel = 3;

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    public static void debug(String tag, String message) {
        if (isLoggable(3, tag)) {
            Log.d(tag, message);
        }
    }

    public static void warn(String tag, String message) {
        if (isLoggable(5, tag)) {
            Log.w(tag, message);
        }
    }

    public static void warnWithThrowable(String tag, String message, Throwable throwable) {
        if (isLoggable(5, tag)) {
            Log.w(tag, message, throwable);
        }
    }

    public static void error(String tag, String message) {
        if (isLoggable(6, tag)) {
            Log.e(tag, message);
        }
    }

    public static void errorWithThrowable(String tag, String message, Throwable throwable) {
        if (isLoggable(6, tag)) {
            Log.e(tag, message, throwable);
        }
    }

    /**
     * Example: {"name":"x"} gives a Device with type 0, name x and every other field null.
     */
    public static Device parseDevice(JsonObject jsonObject) {
        try {
            JsonElement typeElement = jsonObject.get("type");
            int type = 0;
            if (typeElement != null) {
                String typeName = typeElement.getAsString();
                if (typeName != null) {
                    // Finds the type by linear search over CameraUtils.values(7), comparing each
                    // candidate's DeviceType.nameOf text with the JSON string; the first match
                    // wins.
                    int[] types = CameraUtils.values(7);
                    int length = types.length;
                    int index = 0;
                    while (true) {
                        if (index >= length) {
                            // An unknown type name ends parsing here. NoSuchElementException is
                            // not among the caught types, so it reaches the caller as it is, not
                            // as JsonParseException.
                            throw new NoSuchElementException("Array contains no element matching the predicate.");
                        }
                        int candidate = types[index];
                        if (DeviceType.nameOf(candidate).equals(typeName)) {
                            type = candidate;
                            break;
                        }
                        index++;
                    }
                }
            }
            JsonElement nameElement = jsonObject.get("name");
            String name = nameElement != null ? nameElement.getAsString() : null;
            JsonElement modelElement = jsonObject.get("model");
            String model = modelElement != null ? modelElement.getAsString() : null;
            JsonElement brandElement = jsonObject.get("brand");
            String brand = brandElement != null ? brandElement.getAsString() : null;
            JsonElement architectureElement = jsonObject.get("architecture");
            String architecture = architectureElement != null ? architectureElement.getAsString() : null;
            JsonElement localeElement = jsonObject.get("locale");
            String locale = localeElement != null ? localeElement.getAsString() : null;
            JsonElement localesElement = jsonObject.get("locales");
            ArrayList<String> locales;
            if (localesElement == null) {
                locales = null;
            } else {
                // getAsJsonArray throws IllegalStateException when locales is not an array, and
                // the catch below turns that into JsonParseException. An empty array gives an
                // empty list, not null.
                java.util.List<JsonElement> elements = localesElement.getAsJsonArray().asList();
                locales = new ArrayList<>(elements.size());
                for (JsonElement element : elements) {
                    locales.add(element.getAsString());
                }
            }
            JsonElement timeZoneElement = jsonObject.get("time_zone");
            String timeZone = timeZoneElement != null ? timeZoneElement.getAsString() : null;
            JsonElement batteryElement = jsonObject.get("battery_level");
            Number batteryLevel = batteryElement != null ? batteryElement.getAsNumber() : null;
            JsonElement powerSavingElement = jsonObject.get("power_saving_mode");
            Boolean powerSavingMode = powerSavingElement != null ? Boolean.valueOf(powerSavingElement.getAsBoolean()) : null;
            JsonElement brightnessElement = jsonObject.get("brightness_level");
            Number brightnessLevel = brightnessElement != null ? brightnessElement.getAsNumber() : null;
            return new Device(type, name, model, brand, architecture, locale, locales, timeZone, batteryLevel, powerSavingMode, brightnessLevel);
        } catch (IllegalStateException | NumberFormatException | NullPointerException e) {
            throw new JsonParseException("Unable to parse json into type Device", e);
        }
    }

    // Logs when the level reaches logLevel or the tag is enabled for that level.
    public static boolean isLoggable(int level, String tag) {
        // Example: with logLevel 3, warn (level 5) logs without asking Log. With logLevel raised
        // to 6, warn logs only if Log.isLoggable(tag, 5) is true for that tag.
        return logLevel <= level || Log.isLoggable(tag, level);
    }

    public static final boolean intsEqual(int first, int second) {
        return first == second;
    }
}
