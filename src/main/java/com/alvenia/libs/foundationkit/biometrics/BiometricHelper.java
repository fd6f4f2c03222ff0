package com.alvenia.libs.foundationkit.biometrics;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;

/**
 * Tells whether the device has biometric hardware and whether a biometric is enrolled, from the
 * system's BiometricManager. The answer is read once and kept until resetBiometrics, so a screen
 * that resets it when paused reads the current state again when it comes back.
 */
public class BiometricHelper {

    private final Context context;
    private Integer status;

    public BiometricHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    private int status() {
        if (status == null) {
            BiometricManager manager = context.getSystemService(BiometricManager.class);
            status = manager == null ? BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
                    : manager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK);
        }
        return status;
    }

    public boolean isHardwareDetected() {
        int status = status();
        return status != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
                && status != BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE;
    }

    public boolean isBiometricAvailable() {
        return status() == BiometricManager.BIOMETRIC_SUCCESS;
    }

    public void resetBiometrics() {
        status = null;
    }
}
