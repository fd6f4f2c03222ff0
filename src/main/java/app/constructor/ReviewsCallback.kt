/*
 * Converts a conversations SDK review response into a ReviewList of ReviewItem values for
 * successCallback. SDK errors and responses with zero total results are reported through
 * failureCallback as an ErrorResult carrying a message.
 */
package app.constructor

import com.valdelio.bvandroidsdk.Badge
import com.valdelio.bvandroidsdk.ContextDataValue
import com.valdelio.bvandroidsdk.ConversationsDisplayCallback
import com.valdelio.bvandroidsdk.ConversationsException
import com.valdelio.bvandroidsdk.ConversationsResponse
import com.valdelio.bvandroidsdk.Photo
import com.valdelio.bvandroidsdk.ReviewResponse

class ReviewsCallback(val successCallback: Function1<Any, Unit>, val failureCallback: Function1<ErrorResult, Unit>, val productId: String) : ConversationsDisplayCallback<ConversationsResponse> {


    override fun onFailure(exception: ConversationsException) {
        failureCallback(ErrorResult("SDK error: " + exception.message))
    }

    override fun onSuccess(response: ConversationsResponse) {

        // The response must be a ReviewResponse; any other type makes this cast throw
        // ClassCastException.
        val reviewResponse = response as ReviewResponse
        // Zero total results counts as a failure, not as an empty list.
        if (reviewResponse.totalResults > 0) {
            var items = ArrayList<Any>()
            for (review in reviewResponse.results) {
                val photos = ArrayList<String>()
                if (review.photos != null) {
                    for (photo in review.photos) {
                        if(photo is Photo){
                            // A photo adds a URL only when both its content and normal URL are
                            // present; other photos are skipped.
                            photo.content?.normalUrl?.let { photos.add(it)}
                        }
                    }
                }

                val badges = ArrayList<String>()
                for (badge in review.badgeList) {
                    (badge as Badge).id?.let { badges.add(it) }
                }

                var options = mutableMapOf<String,  String?> ()

                val allValues = review.contextDataValueList
                for (dataValue in allValues) {
                    if(dataValue is ContextDataValue) {
                        // Keyed by the context value id, so a repeated id keeps the last label
                        // seen; labels may be null.
                        options[dataValue.id] = dataValue.valueLabel
                    }
                }

                // A missing id, title, text, nickname or author id becomes an empty string, the
                // rating and feedback counts are narrowed with toInt, and the moderation date is
                // passed as its time value.
                val reviewItem = ReviewItem(review.id ?: "", review.title ?: "", review.reviewText ?: "", review.lastModeratedDate.time, review.moderationStatus, photos,options,review.rating.toInt(), review.userNickname ?: "", review.totalPositiveFeedbackCount.toInt(), review.totalNegativeFeedbackCount.toInt(),review.authorId ?: "", badges)
                items.add(reviewItem)
            }
            successCallback(ReviewList(
                reviewResponse.totalResults,
                items
            ))
        } else {
            failureCallback(ErrorResult("No reviews available for this product: $productId"))
        }
    }

}
