/*
 * Checked exception whose message goes straight to Exception's constructor.
 */
package com.alvenia.libs.foundationkit.fingerprint.data;

public class LBAFingerprintUnavailableException extends Exception {

    public LBAFingerprintUnavailableException(String message) {
        super(message);
    }
}
