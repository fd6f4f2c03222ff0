/*
 * Holds an attribute name that can target a channel, a contact or both. It is read from the
 * "attribute_name" object of a JSON map. Equality and hashing cover both fields, so two instances
 * with the same pair of names compare equal.
 */
package app.attribute;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import com.urbanairship.json.JsonMap;

/**
 * Attribute name info.
 */
public final class AttributeName {

    public final String channel;
    public final String contact;

    public AttributeName(String channel, String contact) {
        this.channel = channel;
        this.contact = contact;
    }

    @Nullable
    public static AttributeName parseJson(@NonNull JsonMap json) {
        // optMap turns a missing or non-object "attribute_name" into an empty map. Both lookups
        // below then give null and the method returns null.
        JsonMap attributeName = json.get("attribute_name").optMap();
        String channel = attributeName.get("channel").getString();
        String contact = attributeName.get("contact").getString();

        // Null comes back only when both names are absent. For example, {"channel":"x"} alone
        // gives channel "x" and contact null.
        if (channel == null && contact == null) {
            return null;
        }

        return new AttributeName(channel, contact);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AttributeName that = (AttributeName) o;
        return Objects.equals(channel, that.channel) && Objects.equals(contact, that.contact);
    }

    @Override
    public int hashCode() {
        return Objects.hash(channel, contact);
    }

    @Override
    @NonNull
    public String toString() {
        return "AttributeName{" +
                "channel='" + channel + '\'' +
                ", contact='" + contact + '\'' +
                '}';
    }


}
