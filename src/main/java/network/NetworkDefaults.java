package network;

import exception.OfflineException;
import exception.ValueException;

public abstract class NetworkDefaults {
    public static final int DEFAULT_CODE;

    static {
        // The value is assigned here rather than inline because this block also builds the offline
        // exception.
        DEFAULT_CODE = 0;
        // Built during class initialization; the instance is not kept.
        new ValueException(OfflineException.OFFLINE, "The device is offline");
    }
}
