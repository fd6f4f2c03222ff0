/*
 * Contract for fetching the app configuration as one asynchronous RxJava result.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.appconfig

import com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model.BBWAppConfigResponse
import io.reactivex.Single

interface ConfigService {

    fun getBBWAppConfig() : Single<BBWAppConfigResponse>
}
