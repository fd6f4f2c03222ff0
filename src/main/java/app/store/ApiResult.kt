package app.store

/**
 * Outcome of a server call: [Right] holds the value of a success, [Left] the error of a failure. Callers
 * match either those two or the same outcomes as [ApiResult.Success] (its value as [Success.data]) and
 * [ApiResult.Failure] (its error as [Failure.error]).
 */
public sealed class ApiResult<out T> {

    public sealed class Success<out T> : ApiResult<T>() {
        public abstract val data: T
    }

    public sealed class Failure : ApiResult<Nothing>() {
        public abstract val error: Any?
    }
}
