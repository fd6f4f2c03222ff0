// Stand-in for the PerimeterX SDK's error codes (com.perimeterx.mobile_sdk.PerimeterXErrorCode), which no
// registry here serves: the codes that the app maps.
package com.perimeterx.mobile_sdk

enum class PerimeterXErrorCode {
    MISSING_APP_ID,
    INVALID_APP_ID,
    START_NOT_CALLED_ON_MAIN_THREAD,
    START_CALLED_MORE_THAN_ONCE,
    TOKEN_WAS_NOT_GENERATED,
    START_WAS_NOT_CALLED,
    INTERNAL_ERROR,
}
