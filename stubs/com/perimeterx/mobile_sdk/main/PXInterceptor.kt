// Stand-in for the PerimeterX SDK's OkHttp interceptor (com.perimeterx.mobile_sdk.main.PXInterceptor),
// which no registry here serves. With no bot-defence server to answer challenges, requests pass
// through unchanged.
package com.perimeterx.mobile_sdk.main

import okhttp3.Interceptor
import okhttp3.Response

class PXInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
