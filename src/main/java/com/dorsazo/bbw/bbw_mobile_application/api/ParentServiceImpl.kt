package com.dorsazo.bbw.bbw_mobile_application.api

import android.os.Build
import android.os.Parcelable
import com.dorsazo.bbw.bbw_mobile_application.api.metrics.DeviceDetails
import com.dorsazo.bbw.bbw_mobile_application.api.metrics.Metrics
import com.dorsazo.bbw.bbw_mobile_application.api.model.ApiError
import com.alvenia.libs.network.RetrofitFactory
import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.http.Body
import retrofit2.http.POST
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The services' shared part: reading the servers' JSON error bodies as [ApiError], and reporting a
 * metrics record for each call wrapped in [invokeMetricsCall] once the metrics endpoint is set.
 */
abstract class ParentServiceImpl : ParentService {

    private var metricsApi: MetricsApi? = null
    private var deviceId: String = ""

    override fun getErrorFromThrowable(e: Throwable?): ApiError? {
        val http = e as? HttpException ?: return null
        val error = try {
            http.response()?.errorBody()?.string()?.let { Gson().fromJson(it, ApiError::class.java) }
        } catch (parse: Exception) {
            null
        } ?: ApiError(message = http.message())
        if (error.errorCode == 0) error.errorCode = http.code()
        return error
    }

    override fun setMetricsEndPoints(frameworkFactory: RetrofitFactory, deviceID: String) {
        metricsApi = frameworkFactory.retrofit.create(MetricsApi::class.java)
        deviceId = deviceID
    }

    /** Runs [call]; when it ends, a metrics record of [flow] at [url] with its status goes out on its own. */
    protected fun <T : Any> invokeMetricsCall(url: String, request: Parcelable?, flow: String, call: Single<T>): Single<T> {
        val api = metricsApi ?: return call
        fun report(status: String) {
            val metrics = Metrics(
                url, flow, status, request,
                DeviceDetails(deviceId, Build.MODEL, Build.VERSION.RELEASE, null, "android"),
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(Date())
            )
            api.send(metrics).subscribeOn(Schedulers.io()).subscribe({}, {})
        }
        return call
            .doOnSuccess { report("200") }
            .doOnError { report((it as? HttpException)?.code()?.toString() ?: "error") }
    }

    private interface MetricsApi {
        @POST("metrics")
        fun send(@Body metrics: Metrics): Single<ResponseBody>
    }
}
