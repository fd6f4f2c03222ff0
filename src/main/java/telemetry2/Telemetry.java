/*
 * Groups a device, an os, a usage record and a map of extra properties. Equality, hashing and the
 * text form are computed over all four fields.
 */
package telemetry2;

import java.util.LinkedHashMap;

public final class Telemetry {
    public static final String[] FIELD_NAMES = {"device", "os", "type", "usage"};

    public final Device device;

    public final Os os;

    /**
     * Extra properties, compared and hashed as a whole map alongside the named fields.
     */
    public final LinkedHashMap additionalProperties;

    public final AddViewLoadingTime usage;

    public Telemetry(Device device, Os os, AddViewLoadingTime usage, LinkedHashMap additionalProperties) {
        this.device = device;
        this.os = os;
        this.usage = usage;
        this.additionalProperties = additionalProperties;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Telemetry)) {
            return false;
        }
        Telemetry telemetry = (Telemetry) other;
        // Calls equals on this object's fields, so a null field here throws NullPointerException
        // rather than returning false. usage compares only the overwritten flag.
        if (!this.device.equals(telemetry.device) || !this.os.equals(telemetry.os) || !this.usage.equals(telemetry.usage) || !this.additionalProperties.equals(telemetry.additionalProperties)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the hashes in the order device, os, usage, additionalProperties, multiplying by 31
        // before each addition. For example, hashes 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4 =
        // 31810.
        return this.additionalProperties.hashCode() + (this.usage.hashCode() + (this.os.hashCode() + this.device.hashCode() * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        return "Telemetry(device=" + this.device + ", os=" + this.os + ", usage=" + this.usage + ", additionalProperties=" + this.additionalProperties + ")";
    }
}
