package encoders;

import java.io.IOException;

/**
 * Writes one value of the type it is registered for into an encoder's context (firebase-encoders'
 * ObjectEncoder, as the generated encoders of app.util implement it).
 */
public interface ObjectEncoder {
    void encode(Object value, Object context) throws IOException;
}
