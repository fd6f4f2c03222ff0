// Stand-in for the product-reviews SDK's feedback on a piece of content (see BVSDK): a helpfulness vote on a review,
// or a report of it as inappropriate.
package com.valdelio.bvandroidsdk;

import com.valdelio.bvandroidsdk.types.FeedbackContentType;
import com.valdelio.bvandroidsdk.types.FeedbackType;
import com.valdelio.bvandroidsdk.types.FeedbackVoteType;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FeedbackSubmissionRequest {

    final Map<String, String> parameters;

    private FeedbackSubmissionRequest(Builder builder) {
        this.parameters = builder.parameters;
    }

    public static final class Builder {
        private final Map<String, String> parameters = new LinkedHashMap<>();

        public Builder(String contentId) {
            parameters.put("ContentId", contentId);
        }

        public Builder feedbackContentType(FeedbackContentType type) {
            parameters.put("ContentType", type.getTypeString());
            return this;
        }

        public Builder feedbackType(FeedbackType type) {
            parameters.put("FeedbackType", type.getTypeString());
            return this;
        }

        public Builder feedbackVote(FeedbackVoteType vote) {
            parameters.put("Vote", vote.getTypeString());
            return this;
        }

        public FeedbackSubmissionRequest build() {
            return new FeedbackSubmissionRequest(this);
        }
    }
}
