/*
 * Holds two separate helpers. One fills default arguments before calling Surfaces.surface inside a
 * Compose composition; the other reads an Action from the id array of a JsonObject.
 */
package app.util;

import androidx.compose.runtime.ComposerImpl;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import app.gesture.ComposableLambda;
import event.Action;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.ArrayList;

public abstract class ComposeUtils {

    /**
     * Bits in defaults mark which parameters to replace: bit 4 swaps in a color read from the
     * composer, and bit 0x20 forces elevation to 1. The shape always comes from the composition
     * local in shapesLocal. changed is masked with 0x3ffffe, which keeps bits 1 to 21 and clears
     * bit 0, so 0x7 becomes 0x6.
     */
    public static final void surfaceWithDefaults(androidx.compose.ui.Modifier modifier, long color, float elevation, ComposableLambda content, Composer composer, int changed, int defaults) {
        CompositionLocal shapesLocal = androidx.compose.material.Z0_2.a;
        androidx.compose.foundation.shape.c_2 shape = ((androidx.compose.material.Y0_2) ((ComposerImpl) composer).l(shapesLocal)).b;
        if ((defaults & 4) != 0) {
            CompositionLocal colorsLocal = androidx.compose.material.N_2.a;
            color = ((androidx.compose.material.M_2) ((ComposerImpl) composer).l(colorsLocal)).c();
        }
        Surfaces.surface(modifier, shape, color, androidx.compose.material.N_2.a(color, composer), null, (defaults & 0x20) != 0 ? 1 : elevation, content, composer, changed & 0x3ffffe, 0);
    }

    public static Action parseAction(JsonObject jsonObject) {
        try {
            // A missing id key makes get return null, so the chained call throws
            // NullPointerException; an id that is not an array throws IllegalStateException. Both
            // become JsonParseException below.
            ArrayList<JsonElement> elements = jsonObject.get("id").getAsJsonArray().elements;
            ArrayList<String> arrayList = new ArrayList<>(elements.size());
            for (JsonElement element : elements) {
                arrayList.add(element.getAsString());
            }
            return new Action(arrayList);
        } catch (IllegalStateException | NumberFormatException | NullPointerException e) {
            throw new JsonParseException("Unable to parse json into type Action", e);
        }
    }
}
