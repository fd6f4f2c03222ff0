/*
 * Stateless value whose instances all compare equal, share one fixed hash code and print the same
 * fixed text.
 */
package app.auth4;

public final class BondApiClientCredentials {
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BondApiClientCredentials)) {
            return false;
        }
        ((BondApiClientCredentials) obj).getClass();
        return true;
    }

    public final int hashCode() {
        // A constant hash stays consistent with equals, which treats all instances as equal.
        return -1519374927;
    }

    public final String toString() {
        return "BondApiClientCredentials(id=YOUR_CLIENT_ID, secret=YOUR_CLIENT_SECRET)";
    }
}
