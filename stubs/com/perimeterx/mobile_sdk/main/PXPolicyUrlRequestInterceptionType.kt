// Stand-in for the PerimeterX SDK's interception kinds (com.perimeterx.mobile_sdk.main), which no
// registry here serves.
package com.perimeterx.mobile_sdk.main

enum class PXPolicyUrlRequestInterceptionType {
    NONE,
    INTERCEPT_AND_RETRY_REQUEST,
}
