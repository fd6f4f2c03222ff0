package network2

import app.ui.root.HttpStatusException

/**
 * Resumes the continuation with the body of a successful response, or with a failure
 * when the call fails, the response is unsuccessful or a declared non-null body is missing.
 */
class ContinuationCallback(
    @JvmField val continuation: Qn.m_2<Any?>,
) : ApiCallback<Any?>, cj.b_2 {
    override fun onFailure(call: ApiCall<Any?>, t: Throwable) {
        continuation.resumeWith(Result.failure(t))
    }

    /**
     * Resumes with result and ignores response.
     */
    override fun c(response: Hf.f_2?, result: Hf.f_2) {
        continuation.resumeWith(Result.success(result))
    }

    override fun onResponse(call: ApiCall<Any?>, response: ApiResponse<Any?>) {
        if (response.raw.isSuccessful()) {
            val body = response.body
            // A successful response without a body fails, because the body type is declared
            // non-null.
            if (body == null) {
                // The request must carry a CallInvocation tag, or !! throws NullPointerException.
                val invocation = CallInvocation::class.java.cast(call.request().tags[CallInvocation::class.java])!!
                val exception = hm.g_2(
                    "Response from " +
                            invocation.service.name +
                            "." +
                            invocation.method.name +
                            " was null but response body type was declared as non-null",
                )
                continuation.resumeWith(Result.failure(exception))
            } else {
                continuation.resumeWith(Result.success(body))
            }
        } else {
            // A non-successful status resumes with HttpStatusException wrapping the response.
            continuation.resumeWith(Result.failure(HttpStatusException(response)))
        }
    }
}
