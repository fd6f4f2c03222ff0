/*
 * Immutable pair of a fingerprint outcome and an optional message; isSuccess is true only for
 * AUTHENTICATED, so FAILED, HELP and a null outcome all count as unsuccessful.
 */
package com.alvenia.libs.foundationkit.fingerprint.data;

import androidx.annotation.Nullable;

public class LBAFingerprintAuthResult {

    private final LBAFingerprintResult result;
    private final String message;

    public LBAFingerprintAuthResult(LBAFingerprintResult result, String message) {
        this.result = result;
        this.message = message;
    }

    @Nullable
    public String getMessage() {
        return message;
    }

    public LBAFingerprintResult getResult() {
        return result;
    }

    public boolean isSuccess() {
        return result == LBAFingerprintResult.AUTHENTICATED;
    }
}
