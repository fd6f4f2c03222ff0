/*
 * Immutable record of an error's message, locations, path, extensions and non-standard fields,
 * kept as given.
 */
package l6;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class m_2 {
    public final String a;
    public final List b;
    public final List c;
    public final Map d;
    public final LinkedHashMap e;

    public m_2(String message, List locations, List path, Map extensions, LinkedHashMap nonStandardFields) {
        this.a = message;
        this.b = locations;
        this.c = path;
        this.d = extensions;
        this.e = nonStandardFields;
    }

    @Override
    public final String toString() {
        // Prints the fields in constructor order; a null list or map appears as the text null.
        return "Error(message = " + this.a + ", locations = " + this.b + ", path=" + this.c + ", extensions = " + this.d + ", nonStandardFields = " + this.e + ")";
    }
}
