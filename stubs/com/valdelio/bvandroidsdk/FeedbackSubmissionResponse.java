// Stand-in for the product-reviews SDK's answer to a feedback submission (see FeedbackSubmissionRequest): the app
// reads nothing of it, only whether it came.
package com.valdelio.bvandroidsdk;

public final class FeedbackSubmissionResponse {
}
