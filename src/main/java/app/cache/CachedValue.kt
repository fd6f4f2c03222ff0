package app.cache

/** A value kept once computed, with when it was stored (epoch milliseconds). */
class CachedValue(val value: Any?, val storedAt: Long = System.currentTimeMillis())
