/*
 * Checked exception that turns its character sequence into a String once, in the constructor, and
 * returns that from getMessage instead of the superclass message.
 */
package com.alvenia.libs.foundationkit.fingerprint.data;

public class LBAFingerprintAuthException extends Exception {

    private final String message;

    public LBAFingerprintAuthException(CharSequence message) {
        // A null argument fails here with a NullPointerException.
        this.message = message.toString();
    }

    @Override
    public String getMessage() {
        return message;
    }
}
