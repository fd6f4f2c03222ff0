/*
 * Holds an ordered list of path entries and looks up the handler registered for a class; a static
 * helper reads a raw resource into a string. A registry either starts empty or starts from a copy
 * of a PathSegments entry list, so later changes to that list do not reach it.
 */
package app.registry;

import app.handlers.RegistryHandler;
import app.render.path.PathEntry;
import app.render.path.PathSegments;

import android.content.Context;

import com.urbanairship.UALog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public final class HandlerRegistry {
    public final ArrayList entries;

    public HandlerRegistry(int kind) {
        switch (kind) {
            case 1:
                entries = new ArrayList<>();
                return;
            default:
                entries = new ArrayList<>();
                return;
        }
    }

    public HandlerRegistry(PathSegments segments) {
        entries = new ArrayList<>(segments.entries);
    }

    /**
     * Reads the whole raw resource into memory in 1024-byte chunks, then decodes it with the
     * platform default charset through ByteArrayOutputStream.toString().
     */
    public static String loadRawResourceText(Context context) throws IOException {
        InputStream resourceAsStream = context.getResources().openRawResource(2131820550);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[1024];
            while (true) {
                int bytesRead = resourceAsStream.read(buffer);
                // read returns -1 at end of stream; returning from inside try still runs the
                // finally block.
                if (bytesRead == -1) {
                    return byteArrayOutputStream.toString();
                }
                byteArrayOutputStream.write(buffer, 0, bytesRead);
            }
        } finally {
            // Close failures are logged at debug level and swallowed, so they never replace the
            // returned text or an exception thrown while reading.
            try {
                resourceAsStream.close();
                byteArrayOutputStream.close();
            } catch (Exception e) {
                UALog.d(e, "Failed to close streams");
            }
        }
    }

    /**
     * Returns the handler of the first entry whose type is the class or one of its supertypes, or
     * null when none matches. Entry order decides ties: an entry for Object matches every class
     * and, if listed first, shadows all later entries.
     */
    public RegistryHandler findHandler(Class cls) {
        // Holds the registry's monitor for the whole scan.
        synchronized (this) {
            int size = this.entries.size();
            for (int i = 0; i < size; i++) {
                PathEntry pathEntry = (PathEntry) this.entries.get(i);
                if (pathEntry.type.isAssignableFrom(cls)) {
                    return pathEntry.handler;
                }
            }
            return null;
        }
    }
}
