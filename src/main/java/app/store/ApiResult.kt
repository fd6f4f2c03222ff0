package app.store

/**
 * Outcome of a server call: [Right] holds the value of a success, [Left] the error of a failure.
 */
public sealed class ApiResult<out T>
