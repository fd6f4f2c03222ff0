/*
 * Builds a StringPair body from a store id and email address and sends it to the
 * notify/v1/emailcapture path through the wrapped client. Success becomes Right(Unit) with the
 * response discarded, and failure becomes Left holding the error's status code as text.
 */
package app.coroutine3

import app.scent.config.ConfigWrapper
import app.store.ApiResult
import app.store.Left
import app.store.Right
import api.model.ApiError
import app.model3.StringPair
import app.ui.root.HttpStatusException
import app.network.ApiRequest
import kotlin.reflect.typeOf

class EmailCaptureRepository(
    private val api: ConfigWrapper
) {

    suspend fun notifyEmailCapture(storeId: String, email: String): ApiResult<Unit> {
        val body = StringPair().apply {
            this.first = storeId
            this.second = email
        }

        val request = ApiRequest(
            path = "/notify/v1/emailcapture",
            queryParams = null,
            body = body,
            serializer = Pair(typeOf<StringPair>(), typeOf<Unit>())
        )

        val result = api.config.execute(request)

        return when (result) {
            is Right -> Right(Unit)
            is Left -> {
                val err = result.value as ApiError
                // Only the status code is kept, turned into the message of a plain Error; for
                // example, an ApiError with status 404 yields Left(Error("404")).
                Left(Error(err.statusCode.toString()))
            }
            else -> throw HttpStatusException(20)
        }
    }
}
