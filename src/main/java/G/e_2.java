package G;

import app.support.DescriptorType;
import app.support.UiHelpers;
import format.ListFormatter;

import java.util.HashMap;
import java.util.Map;

/**
 * The property maps of the generated descriptors of app.support, as their coded calls name them:
 * s is one property under its annotation type, f the property of the next field, w the read-only copy.
 */
public final class e_2 {
    private e_2() {
    }

    public static HashMap s(Class type, Object property) {
        return ListFormatter.mapOf(type, property);
    }

    public static UiHelpers f(HashMap properties, int tag) {
        if (!(properties.get(DescriptorType.class) instanceof UiHelpers)) {
            throw new IllegalArgumentException("Field has no descriptor type");
        }
        return new UiHelpers(tag);
    }

    public static Map w(HashMap properties) {
        return ListFormatter.seal(properties);
    }
}
