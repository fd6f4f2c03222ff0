/*
 * Adds app and device headers to each outgoing request, then passes the request down the chain.
 * Each AppInfo header is sent only when both appInfo and that field are non-null, while the device
 * type comes from the build manufacturer and model.
 */
package com.alvenia.libs.network.interceptor

import android.os.Build
import com.alvenia.libs.network.config.AppInfo
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Interceptor which attaches app data as Headers
 */
class AppInfoHeaderInterceptor(private val appInfo: AppInfo?): Interceptor
{
    @Suppress("IMPLICIT_CAST_TO_ANY")
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        // addHeader appends, so a header of the same name already on the request is kept alongside
        // this one.
        appInfo?.appVersion?.let { requestBuilder.addHeader(AppInfo.Header.APP_VERSION_HEADER, it) }
        appInfo?.appPlatform?.let { requestBuilder.addHeader(AppInfo.Header.APP_PLATFORM_HEADER, it) }
        appInfo?.deviceId?.let { requestBuilder.addHeader(AppInfo.Header.DEVICE_ID_HEADER, it) }
        appInfo?.brandId?.let { requestBuilder.addHeader(AppInfo.Header.BRAND_ID_HEADER, it) }
        appInfo?.osVersion?.let { requestBuilder.addHeader(AppInfo.Header.OS_VERSION_HEADER, it) }
        // Null parts are dropped before joining, so manufacturer "M" with model "N" gives "M N".
        val deviceTypeStr = listOfNotNull(Build.MANUFACTURER, Build.MODEL).joinToString(" ")
        // If both parts are null, the joined string is empty and the header is skipped.
        if (deviceTypeStr.isNotEmpty()) requestBuilder.addHeader(AppInfo.Header.DEVICE_TYPE_HEADER, deviceTypeStr)
        return chain.proceed(requestBuilder.build())
    }
}
