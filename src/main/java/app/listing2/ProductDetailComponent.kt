package app.listing2

import app.component2.ComponentContext
import app.components.ShopProduct
import app.modal.LeavingAppModalComponent
import app.modal.MenuTitle
import app.ratings.ProductStatus
import app.ratings.RatingsDetailsData
import app.ratings.RelativeDate
import app.ratings.RelativeDateKind
import app.ratings.ReviewLabel
import app.ratings2.SocialProofRepository
import app.constructor.ReviewItem as ReviewPayload
import app.support.updateState
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope as createScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import org.koin.core.component.get

/**
 * Holds review state for one product page (the shop stack's reviews page). The repository is the
 * container's, resolved lazily. The modal handler is typed as the function type of the bag's BagActionReference.
 */
class ProductDetailComponent(componentContext: ComponentContext, menuTitle: MenuTitle, val productDetails: ShopProduct, private val modalHandler: (() -> Any?)?) :
    ComponentContext by componentContext {

    internal var reviewsPage = 0
    internal val pageSize = 20
    internal var loadingCount = 0

    private val scope = createScope()
    /**
     * Synchronized so the init launch and later submit calls share one repository instance.
     */
    val stateHolder: Lazy<SocialProofRepository> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<SocialProofRepository>() }
    internal val _reviewsState =
        MutableStateFlow(
            ProductReviewsState(
                menuTitle = menuTitle, productDetails = productDetails, reviewStatistics = null, reviewImages = emptyList(), featuredReviews = emptyList(), reviews = emptyList(), totalReviewCount = 0, isLoadingReview = false
            )
        )
    val reviewsState: StateFlow<ProductReviewsState> = _reviewsState
    val leavingAppModal = LeavingAppModalComponent(childContext("Leaving App Modal"), 0)


    /**
     * Reviews load eagerly only when the page opens on the reviews tab; otherwise nothing loads
     * until refreshReviews is called.
     */
    init {
        if (menuTitle == MenuTitle.REVIEWS) {
            refreshReviews(false)
            // The product's rating summary (the first commit's stateHolder.value.updateCurrentUsr()).
            scope.launch { SortFilterUpdater(this@ProductDetailComponent).invoke2() }
        }
    }


    fun refreshReviews(force: Boolean) = loadMore(false)

    /** The reviews loaded so far and the product's count of them, as the list's end reads them (LoyaltyActionRef kind 27). */
    val loadedCount: Int get() = reviewsPage
    val totalCount: Int get() = loadingCount

    /** The next page of reviews: after the ones shown when [append] is set (the list's end), else in their place. */
    fun loadMore(append: Boolean) {
        // Guards against overlapping loads. isLoadingReview is set here and cleared by the loader
        // once the page is in (or failed).
        if (reviewsState.value.isLoadingReview) return
        _reviewsState.updateState { copy(isLoadingReview = true) }
        scope.launch { ReviewsLoader(this@ProductDetailComponent, append).invoke() }
    }

    /** The screen's answers on a review (was it helpful, yes or no; its report), each sent to the reviews service. */
    fun onHelpfulYes(reviewId: String, authorId: String) = sendFeedback { SubmitPositiveVote(this, reviewId, authorId).submit() }

    fun onHelpfulNo(reviewId: String, authorId: String) = sendFeedback { SubmitNegativeVote(this, reviewId, authorId).submit() }

    fun onReport(reviewId: String, authorId: String) = sendFeedback { SubmitInappropriateFlag(this, reviewId, authorId).submit() }

    /** A feedback that the service refuses, or that can't be sent, is dropped: nothing on the page answers it. */
    private fun sendFeedback(submit: suspend () -> Unit) {
        scope.launch { runCatching { submit() } }
    }

    internal fun mapToReviews(reviewsList: ArrayList<ReviewPayload>) = ArrayList<RatingsDetailsData>().apply {
        reviewsList.forEach { review ->
            val labels = ArrayList<ReviewLabel>().apply {
                // Verified Purchase is always placed before the additional labels.
                if (review.badges.contains("verifiedPurchaser")) add(ReviewLabel(ProductStatus.VERIFIED_PURCHASE, "Verified Purchase"))
                val additionalLabels = ArrayList<ReviewLabel>()
                review.additionalFields.forEach { (key, value) ->
                    when (key) {
                        "IncentivizedReview" -> if (value.equals("yes", true)) additionalLabels.add(ReviewLabel(ProductStatus.RECEIVED_FREE_PRODUCT, "Received Free Product"))
                        "AssociateReview" -> if (value.equals("yes", true)) additionalLabels.add(ReviewLabel(ProductStatus.ASSOCIATE_REVIEW, "Associate Review"))
                    }
                }
                // Sorts by the ProductStatus ordering so label order does not depend on map
                // iteration order.
                if (additionalLabels.size > 1) additionalLabels.sortWith(compareBy { it.type })
                addAll(additionalLabels)
            }
            val submitterInfo = RatingsDetailsData(
                id = review.id,
                userNickName = review.author,
                reviewText = review.text,
                lastModeratedDate = (Clock.System.now().toEpochMilliseconds() - review.submissionTime).let { difference ->
                    // whole days since the review was submitted
                    val diff = difference / 86400000
                    // Buckets whole elapsed days, e.g. 45 days gives 1 month, 400 gives 1 year.
                    // Months are 30-day blocks, so 364 days reads as 12 months. A submission time
                    // in the future makes diff negative and it falls into DAYS_AGO.
                    when {
                        diff == 0L -> RelativeDate(RelativeDateKind.TODAY, 0)
                        diff == 1L -> RelativeDate(RelativeDateKind.DAY_AGO, diff)
                        diff < 30L -> RelativeDate(RelativeDateKind.DAYS_AGO, diff)
                        diff < 365L -> RelativeDate(RelativeDateKind.MONTHS_AGO, diff / 30L)
                        else -> RelativeDate(RelativeDateKind.YEARS_AGO, diff / 365L)
                    }
                },
                images = review.imageUrls,
                reviewLabels = labels,
                rating = review.rating,
                title = review.title,
                positiveFeedbackCount = review.helpfulCount,
                negativeFeedbackCount = review.notHelpfulCount,
                authorId = review.authorId
            )
            add(submitterInfo)
        }
    }

    /**
     * Collects image URLs from every review into one flat list, in review order; duplicates are
     * kept.
     */
    private fun flattenFeatureLists(reviewPage: ArrayList<ReviewPayload>) = ArrayList<String>().apply {
        reviewPage.forEach { page ->
            addAll(page.imageUrls)
        }
    }
}
