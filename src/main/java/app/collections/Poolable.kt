package app.collections

/** An object that an [ObjectPool] takes back for reuse. */
interface Poolable
