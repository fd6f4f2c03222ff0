/*
 * Holds the story-telling landing page state and loads it. A landing query is mapped into a
 * header, a description and modular blocks and stored in a shared state flow. Each block is then
 * loaded in parallel by CarouselLoadCoroutine, which writes its result back into the same flow.
 * Every write to that flow goes through compare-and-set, so concurrent block updates do not
 * overwrite each other. The page has to be stored first, because block loads only replace blocks
 * already present in the current state.
 */
package app.coroutines2

import api.model.ApiError
import api.model.ApiResponse
import app.bridge.Block
import app.network.ApiConfig as Environment
import app.content.Image4
import app.flow2.ErrorReporter as ErrorTracker
import app.landing.LandingContent
import app.landing.LandingHeader
import app.landing.LandingTitleDescription
import app.ratings2.SocialProofRepository
import app.session.SessionStore as LocaleProvider
import app.settings.GlobalSettingsLoader
import bottomnavigation.models.MediaType
import preferences.PreferencesStore as ContentSource
import app.components.BffImageData
import app.components.BffVideoData
import app.components.ModularBlockData
import app.content.ContentComponentData6
import app.content.RecommendationPersonalization
import app.content.StoryTellingLandingContentComponentQuery
import app.store.Left
import app.store.Right
import com.squareup.picasso.r_2
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The collaborators are public because CarouselLoadCoroutine reads most of them directly, along
 * with stateFlow and fetchProductsForItems.
 */
internal class StoryTellingRepository(
    val environment: Environment,
    val contentSource: ContentSource,
    val localeProvider: LocaleProvider,
    val networkClient: GlobalSettingsLoader,
    val errorTracker: ErrorTracker,
    val productService: SocialProofRepository
) {
    /**
     * Stays null until the first successful landing load; a response without a landing page also
     * stores null.
     */
    internal val stateFlow: MutableStateFlow<LandingContent?> =
        MutableStateFlow<LandingContent?>(null)

    /**
     * Refers to the same flow object as stateFlow rather than a copy, so writes through either one
     * are seen by both.
     */
    internal val stateFlowCopy: MutableStateFlow<LandingContent?> = stateFlow

    /**
     * Fetches the products of all recommended items; returns an empty list when the request fails.
     */
    internal suspend fun fetchProductsForItems(
        items: List<RecommendationPersonalization?>?
    ): Any {
        // Null items and recommendations are skipped, and duplicate product ids are removed before
        // the bulk request. For example, two recommendations that both list product 42 yield the
        // single id 42.
        val recommendations = (items ?: emptyList())
            .flatMap { it?.recommendation ?: emptyList() }

        val productItems = recommendations
            .flatMap { it?.items ?: emptyList() }

        val productIds = productItems
            .mapNotNull { it?.product?.id }
            .distinct()

        // Any outcome other than Success becomes an empty list, so callers never see the error
        // itself.
        return when (val result = productService.fetchBulkRatings(productIds)) {
            is outcome.Success -> result.value
            else -> emptyList<Any>()
        }
    }

    /**
     * Runs the landing query for entryId, replaces the whole state with the mapped content and
     * then loads every block. On failure it only reports the error and leaves the state as it was.
     */
    internal suspend fun loadLandingPage(entryId: String) {
        val response = environment.apolloService.execute(
            StoryTellingLandingContentComponentQuery(entryId),
            true
        )
        when (response) {
            is Right -> {
                val body =
                    (response.value as ApiResponse<*>).body as ContentComponentData6?
                val component = body?.contentComponent
                val page = component?.storyTellingLandingPage
                var content: LandingContent? = if (page == null) {
                    null
                } else {
                    // A header media type that matches no MediaType value maps to UNKNOWN, and
                    // missing image titles and urls become empty strings.
                    val headerData = page.header?.let { header ->
                        LandingHeader(
                            mediaType = MediaType.entries.firstOrNull { it.value == header.mediaType }
                                ?: MediaType.UNKNOWN,
                            imageData = header.image?.let { image ->
                                BffImageData(
                                    width = image.width,
                                    height = image.height,
                                    title = image.title ?: "",
                                    url = image.url ?: ""
                                )
                            },
                            videoData = header.video?.let { video ->
                                // Check if video has a valid UID
                                if (!video.uid.isNullOrEmpty()) {
                                    // A video is kept only when its uid is non-empty. A missing
                                    // duration becomes 0.0, and the poster, if present, becomes a
                                    // thumbnail with an empty title.
                                    BffVideoData(
                                        title = video.title ?: "",
                                        uid = video.uid ?: "",
                                        videoTypeID = video.videoTypeID ?: "",
                                        videoUrl = video.videoUrl ?: "",
                                        duration = video.duration ?: 0.0,
                                        thumbImage = video.poster?.let { p ->
                                            BffImageData(
                                                width = p.width,
                                                height = p.height,
                                                title = "",
                                                url = p.src ?: ""
                                            )
                                        }
                                    )
                                } else {
                                    // Video has invalid uid, treat as null
                                    null
                                }
                            }
                        )
                    }

                    val descriptionData = page.titleDescription?.let { desc ->
                        LandingTitleDescription(
                            headline = desc.headline,
                            body = desc.body,
                            images = (desc.images as List<Image4>).map {
                                // Each description image keeps its width and height, and a null
                                // title or url becomes an empty string.
                                BffImageData(
                                    width = it.width,
                                    height = it.height,
                                    title = it.title ?: "",
                                    url = it.url ?: ""
                                )
                            }
                        )
                    }

                    // Blocks whose created value is null are dropped. Only uid, content type and
                    // position are carried over, so each block's content is filled in later by its
                    // carousel load.
                    val blockList = page.storytellingModularBlocks.mapNotNull { block ->
                        Block.create(block.uid, block.contentTypeUid, block.position, null).value as ModularBlockData?
                    }

                    LandingContent(
                        header = headerData,
                        description = descriptionData,
                        blocks = blockList
                    )
                }

                // Retries the compare-and-set until it succeeds; the new content replaces whatever
                // is stored, including blocks updated by an earlier load.
                while (true) {
                    val current = stateFlow.value
                    if (stateFlow.compareAndSet(current, content)) break
                }

                // Blocks are loaded only after the state holds them, because each carousel load
                // replaces its block by uid in the current state. A null page passes null here and
                // nothing is loaded.
                publishItems(content?.blocks)
            }
            is Left -> {
                // On this branch the stored state is not touched.
                val error = response.value as ApiError
                r_2.t(error, "Failed to load story telling landing content", null, 10, errorTracker)
            }
        }
    }

    /** A story block's recommendation carousel, loaded as the page's own carousel blocks are ([CarouselLoadCoroutine]). */
    internal suspend fun loadCarousel(block: ModularBlockData): ModularBlockData? =
        coroutineScope { CarouselLoadCoroutine(this@StoryTellingRepository, block)(this) }

    /**
     * Returns false when at least one block load returned null, and true when blocks is null or
     * empty.
     */
    internal suspend fun publishItems(blocks: List<ModularBlockData>?): Boolean {
        var isSuccess = true

        // Loads the content of every block in parallel; a failed load clears the flag.
        coroutineScope {
            blocks?.forEach { block ->
                launch {
                    // Each launch is a child of coroutineScope, so the function waits until every
                    // block load has finished before it returns the flag.
                    if (CarouselLoadCoroutine(this@StoryTellingRepository, block)(this) == null) {
                        isSuccess = false
                    }
                }
            }
        }

        return isSuccess
    }
}
