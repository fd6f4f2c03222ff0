package app.clearalldata

/** What runs once the clear-all-data modal's slot has changed: nothing (kind 1, the one built). */
class VideoItem(@JvmField val kind: Int) : (ModalConfig?, ModalConfig?) -> Unit {
    override fun invoke(newConfig: ModalConfig?, oldConfig: ModalConfig?) = Unit
}
