package app.store

/**
 * The outcome of a lookup or call: Left holds the failure, Right the value.
 */
public sealed class ApiResult<out L, out R>
