/*
 * Holds one stored record: an identifier, a timestamp and a data string, all public, final and set
 * once by the constructor without checks.
 */
package app.consent;

import app.functions.NumberFormatter;

import java.util.Date;

public final class DataEntity {

    public final String uniqueIdentifier;

    public final Date timestamp;

    public final String data;

    public DataEntity(String uniqueIdentifier, Date timestamp, String data) {
        this.uniqueIdentifier = uniqueIdentifier;
        this.timestamp = timestamp;
        this.data = data;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DataEntity{uniqueIdentifier='");
        sb.append(uniqueIdentifier);
        sb.append("', timeStamp=");
        sb.append(timestamp);
        sb.append(", data=");
        // closeWith receives the builder, the data and '}' to finish the text.
        return NumberFormatter.closeWith(sb, data, '}');
    }
}
