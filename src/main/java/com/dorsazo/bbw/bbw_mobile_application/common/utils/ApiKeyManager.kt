/*
 * Exposes string values held in the native library secure-keys through JNI. The library is loaded
 * in the companion's init, which runs when the class is initialized, so it is loaded before any
 * external method can be called.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.utils

/**
 * Bridge class to access keys from the native library
 */
class ApiKeyManager {

    companion object {
        init {
            // If the library can't be found, UnsatisfiedLinkError is thrown during class
            // initialization, and no method here can be used.
            System.loadLibrary("secure-keys")
        }
    }

    // Native methods
    external fun getBazaarKey(publicKey: String): String
    external fun getTestFairySdk(): String
    external fun getDwClientId(): String
    external fun getWebID(): String
    external fun getWebCode(): String
    external fun getBondClientId(storePublickey: String): String
    external fun getBondClientSecret(storePublickey: String): String
    external fun getSalesForceEmailClientId(): String
    external fun getSalesForceEmailClientSecret(): String
}
