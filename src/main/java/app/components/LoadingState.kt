package app.components

/** A large card of a content page: the fields every kind of large card has. */
abstract class LoadingState {
    abstract val uid: String?
    abstract val mediaData: BffMediaData?
    abstract val colorData: BffColorData
    abstract val ctaLabel: String?
    abstract val badgeData: BffBadgeData
    abstract val listId: Int
}
