package app.content.model

/**
 * A module of the home's content, as the modules service's list gives it (built by
 * app.util.ComponentRenderers.buildContentItems): an image-and-text block or an autoplay video. Its id is the
 * module's id with its position in the list; who sees it is [guestOrLoyalty].
 */
sealed class ContentModule {
    abstract val id: String
    abstract val path: String?
    abstract val guestOrLoyalty: GuestOrLoyaltyType
    abstract val bodyLink: ContentModuleLink?
}

/** An image-and-text module: its first image, its calls to action ([cta] is the first) and its layout. */
data class ImageTextModule(
    override val id: String,
    override val path: String?,
    override val guestOrLoyalty: GuestOrLoyaltyType,
    override val bodyLink: ContentModuleLink?,
    val image: ContentModuleImage?,
    val ctas: List<ContentModuleCTA>,
    val layout: ImageTextLayout,
) : ContentModule() {
    val cta: ContentModuleCTA? get() = ctas.firstOrNull()
}

/** An autoplay video module: the video's URL, the image shown before it plays, its call to action and how it is revealed. */
data class VideoModule(
    override val id: String,
    override val path: String?,
    override val guestOrLoyalty: GuestOrLoyaltyType,
    override val bodyLink: ContentModuleLink?,
    val videoUrl: String,
    val previewImage: ContentModuleImage,
    val cta: ContentModuleCTA,
    val reveal: RevealType,
    val layout: VideoLayout = VideoLayout.IMAGE_TEXT_4,
) : ContentModule()
