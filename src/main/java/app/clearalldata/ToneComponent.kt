package app.clearalldata

/** The clear-all-data modal, the child of [componentContext]'s slot for [config]. */
class ToneComponent(@JvmField val config: ModalConfig, @JvmField val componentContext: RootComponentDelegate)
