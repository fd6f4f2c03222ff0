/*
 * Sets up the Fresco image pipeline to download images through an OkHttp client that adds app and
 * device headers to every request, with downsampling, network resize and rotate, and an
 * app-supplied memory trim registry. If the native pipeline library then fails to load, Fresco is
 * shut down and started again with native code disabled, and the link error is reported instead of
 * thrown. The interceptor recomputes its headers on each request, and optional values are left out
 * rather than sent empty.
 */
package com.dorsazo.bbw.bbw_mobile_application.common

import android.os.Build

import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.performance.AppPerformanceReporter
import com.dorsazo.bbw.bbw_mobile_application.common.utils.AppUtils
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory
import com.facebook.imagepipeline.nativecode.ImagePipelineNativeLoader

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

object FrescoConfig {

    @JvmStatic
    fun initializeFresco(application: BBWApplication,
                         frescoMemoryTrimmableRegistry : FrescoMemoryTrimmableRegistry) {
        val logging = HttpLoggingInterceptor()
        // Level NONE makes the logging interceptor a no-op; raising it would log all image
        // traffic.
        logging.level = HttpLoggingInterceptor.Level.NONE
        val builder = OkHttpImagePipelineConfigFactory.newBuilder(application,
                OkHttpClient.Builder().addInterceptor(HeaderInterceptor(application)).addInterceptor(logging).build())
                .setDownsampleEnabled(true)
                .setResizeAndRotateEnabledForNetwork(true)
                .setMemoryTrimmableRegistry(frescoMemoryTrimmableRegistry)

        // Fresco is initialized before the native load is tried, so a working device keeps this
        // first setup.
        Fresco.initialize(application, builder.build())
        try {
            ImagePipelineNativeLoader.load()
        } catch (e: UnsatisfiedLinkError) {
            // Fresco has to be shut down before it can be initialized a second time.
            Fresco.shutDown()
            // The same builder is reused, so the retry keeps the client, headers and trim registry
            // and only turns native code off.
            Fresco.initialize(application, builder.apply {
                    experiment()
                    .setNativeCodeDisabled(true) }
                    .build()
            )
            AppPerformanceReporter.getInstance().logException(e, null, false)
        }
    }

    private class HeaderInterceptor(private val application: BBWApplication) : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            val original = chain.request()
            val requestBuilder = original.newBuilder()

            with(requestBuilder) {
                addHeader("deviceId", AppUtils.generateUniqueAppId(application))
                addHeader("appVersion", "5.3.0.631")
                addHeader("appPlatform", "Android")
                addHeader("brand", "BBW")
                val rel = Build.VERSION.RELEASE
                // RELEASE is a platform field typed as nullable here; when null the osVersion
                // header is omitted.
                rel?.let {
                    addHeader("osVersion", it)
                }
                val parts = listOf(Build.MANUFACTURER, Build.MODEL)
                // For example, with a manufacturer of "X" and a null model this yields "X"; if
                // both are null the string is empty and no deviceType header is sent.
                val nonNull: List<String> = parts.filterNotNull()
                val str: String = nonNull.joinToString(" ")
                if (str.isNotEmpty()) {
                    addHeader("deviceType", str)
                }
            }

            return chain.proceed(requestBuilder.build())
        }
    }
}
