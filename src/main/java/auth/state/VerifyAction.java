/*
 * A verify action holding a date in milliseconds and a required flag, also stored as a JSON map
 * under DATE and REQUIRED.
 */
package auth.state;

import collections.Maps;

import kotlin.Pair;

import com.urbanairship.json.JsonValue;

import text.Builders;

public final class VerifyAction extends Action {
    public final long dateMs;
    public final boolean required;

    public VerifyAction(long dateMs, boolean required) {
        super(ActionType.VERIFY, JsonValue.fromMap(Maps.mapOf(new Pair[]{new Pair("DATE", dateMs), new Pair("REQUIRED", required)})));
        this.dateMs = dateMs;
        this.required = required;
    }

    /**
     * Equal only to another VerifyAction with the same dateMs and required.
     */
    public boolean equals(Object obj) {
        boolean z;
        if (this == obj) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            return true;
        }
        if (!(obj instanceof VerifyAction)) {
            return false;
        }
        VerifyAction verifyAction = (VerifyAction) obj;
        if (this.dateMs != verifyAction.dateMs) {
            return false;
        }
        return this.required == verifyAction.required;
    }

    public int hashCode() {
        // Uses the same two fields as equals; for dateMs 0, false gives 1237 and true gives 1231.
        return (Long.hashCode(this.dateMs) * 31) + Boolean.hashCode(this.required);
    }

    public String toString() {
        // Builders.finish is given required and the closing parenthesis to complete the text.
        StringBuilder sb = new StringBuilder("Verify(dateMs=");
        sb.append(this.dateMs);
        sb.append(", required=");
        return Builders.finish(sb, this.required, ')');
    }
}
