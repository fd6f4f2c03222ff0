package sdk

/** The monitoring SDK's core, under the name its plugins take it by. */
typealias SdkCore = com.datadog.android.api.SdkCore
