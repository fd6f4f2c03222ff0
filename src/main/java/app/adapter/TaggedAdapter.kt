package app.adapter

/**
 * A holder made by [kind]. Kind 2, the one that the built code makes (the testing menu's observers and
 * `PerimeterXManager`'s analytics), reports events: its tracker sends an event, by name with its attributes.
 */
class TaggedAdapter(@JvmField val kind: Int) {
    /** Sends an event, by name with its attributes. */
    lateinit var tracker: (String, Map<String, Any?>) -> Unit

    /** The tracker, under the name that the testing menu sets it by. */
    var delegate: (String, Map<String, Any?>) -> Unit
        get() = tracker
        set(value) {
            tracker = value
        }
}
