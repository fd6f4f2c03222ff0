package app.upload

/** The monitoring SDK's upload request (its description names the batch's feature), under the name the upload messages take it by. */
typealias RequestContext = com.datadog.android.api.net.Request
