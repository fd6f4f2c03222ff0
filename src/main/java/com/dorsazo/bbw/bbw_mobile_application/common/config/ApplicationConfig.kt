package com.dorsazo.bbw.bbw_mobile_application.common.config

import android.app.Application
import android.content.Context
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.config.models.Environment
import com.dorsazo.bbw.bbw_mobile_application.common.contract.TestFairyFeedbackMonitoringContract
import com.dorsazo.bbw.bbw_mobile_application.common.performance.AppPerformanceReporter
import okhttp3.Interceptor
import setup.NetworkSetup

/**
 * Holds the one environment the app uses; every value comes from string resources except the
 * Bazaar key, which always uses the "PROD" variant, and the name and addresses that the loaded
 * settings give (NetworkSetup.loadConfig).
 */
object ApplicationConfig {

  private lateinit var environment: Environment

  private fun createEnvironment(context: Context): Environment {

    // The settings that the application's clients are built with (the stand-in server's addresses
    // when "standin.url" is set) win over the resources, as the Bond client has them.
    val config = NetworkSetup.loadConfig(context)
    val environmentName = config?.name ?: context.getString(R.string.environment_name)
    val dwUrl = config?.shopUrl ?: context.getString(R.string.dw_services_url)
    val mgtUrl = config?.mgtUrl ?: context.getString(R.string.module_services_url)
    val bondServicesUrl = config?.bondServiceUrl ?: context.getString(R.string.bond_services_url)
    val baseImageUrl = context.getString(R.string.base_image_url)
    val bazaarKey = BBWApplication.application.apiKeyManager.getBazaarKey(
      "PROD",
    )
    val localyticsKey = context.getString(R.string.localytics_api_key)
    val localyticsKeyTestBuild = context.getString(R.string.localytics_api_key_manifest_test)
    val posEnrollKey = context.getString(R.string.sales_force_pos_enroll_key)

    // Always marked default, not a test build, with updateDWEnv "prod"; cookieEditor and the shop
    // web credentials stay null.
    return Environment(
      environmentName,
      shopUrl = dwUrl,
      mgtUrl = mgtUrl,
      bondServiceUrl = bondServicesUrl,
      baseImageUrl = baseImageUrl,
      bazaarKey = bazaarKey,
      localyticsKey = localyticsKey,
      localyticsManifestTestKey = localyticsKeyTestBuild,
      salesforcePosKey = posEnrollKey,
      default = true,
      testBuild = false,
      updateDWEnv = "prod",
    )
  }

  fun initializeLogging(context: Context) {
    // Reporting is given the application context so no activity is held by the reporter.
    AppPerformanceReporter.instance.initReporting(context.applicationContext as Application)
  }

  /**
   * May return null, so callers must skip adding it to the client.
   */
  fun getLoggingInterceptor(): Interceptor? =
    AppPerformanceReporter.instance.getLoggingInterceptor()

  @JvmStatic
  fun getTestFairyFeedbackMonitoringManager(): TestFairyFeedbackMonitoringContract =
    TestFairyFeedbackMonitoringImpl()

  fun getSavedEnvironment(context: Context): Environment {
    // Built lazily on first call and cached for the process, so later calls ignore their context.
    // The check-then-assign is not synchronized, so concurrent first calls may each build one.
    if (!::environment.isInitialized) environment = createEnvironment(context)
    return environment
  }
}
