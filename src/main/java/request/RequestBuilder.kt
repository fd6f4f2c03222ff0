package request

/** Ktor's request builder, under the name the tracer's settings take it by. */
typealias RequestBuilder = io.ktor.client.request.HttpRequestBuilder
