/*
 * Stateless singleton status with type-only equality: every GuestStatus equals guestInstance,
 * hashes to one constant and prints as Guest.
 */
package app.birthday;

public final class GuestStatus extends com.bumptech.glide.e_2 {
    public static final GuestStatus guestInstance = new GuestStatus();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GuestStatus)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -732782664;
    }

    @Override
    public final String toString() {
        return "Guest";
    }
}
