package consent

/** A value held by reference, as the consent SDK's log data and the suspending collections pass it on. */
open class ObjectHolder(@JvmField var value: Any?)
