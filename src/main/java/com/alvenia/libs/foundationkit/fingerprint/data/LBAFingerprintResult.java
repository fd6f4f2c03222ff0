/*
 * The outcomes an authentication attempt can report; only AUTHENTICATED counts as success in
 * LBAFingerprintAuthResult.
 */
package com.alvenia.libs.foundationkit.fingerprint.data;

public enum LBAFingerprintResult {
    FAILED,
    HELP,
    AUTHENTICATED
}
