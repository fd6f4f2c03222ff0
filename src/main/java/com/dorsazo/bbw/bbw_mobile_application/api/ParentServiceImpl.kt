package com.dorsazo.bbw.bbw_mobile_application.api

import android.os.Build
import android.os.Parcelable
import com.dorsazo.bbw.bbw_mobile_application.api.metrics.DeviceDetails
import com.dorsazo.bbw.bbw_mobile_application.api.metrics.Metrics
import com.dorsazo.bbw.bbw_mobile_application.api.model.ApiError
import com.alvenia.libs.network.RetrofitFactory
import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.functions.BiConsumer
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response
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

    /**
     * Runs [call] and gives its body, or an [HttpException] for a status other than 2xx; when it
     * ends, a metrics record of [flow] at [url] with its status goes out on its own.
     */
    protected fun <T : Any> invokeMetricsCall(url: String, request: Parcelable?, flow: String, call: Single<Response<T>>): Single<T> {
        val body = call.map { response -> response.body()?.takeIf { response.isSuccessful } ?: throw HttpException(response) }
        return body.doOnEvent(prepareDoOnEvent(url, flow, request))
    }

    /** Sends a metrics record of [flow] at [url] with the call's status when the call it is hung on ends. */
    protected fun <T> prepareDoOnEvent(url: String, flow: String, request: Parcelable?): BiConsumer<T?, Throwable?> =
        BiConsumer { result, error ->
            val api = metricsApi ?: return@BiConsumer
            val status = (result as? Response<*>)?.code()?.toString()
                ?: if (error == null) "200" else (error as? HttpException)?.code()?.toString() ?: "error"
            val metrics = Metrics(
                url, flow, status, request,
                DeviceDetails(deviceId, Build.MODEL, Build.VERSION.RELEASE, null, "android"),
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(Date())
            )
            api.send(metrics).subscribeOn(Schedulers.io()).subscribe({}, {})
        }

    private interface MetricsApi {
        @POST("metrics")
        fun send(@Body metrics: Metrics): Single<ResponseBody>
    }
}
