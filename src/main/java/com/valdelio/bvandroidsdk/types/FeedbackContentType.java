/*
 * Feedback content kinds, each mapped to the lowercase string that getTypeString returns; STORY
 * and STORY_COMMENT are deprecated but still carry their strings.
 */
package com.valdelio.bvandroidsdk.types;

import androidx.annotation.NonNull;

public enum FeedbackContentType {
    ANSWER("answer"),
    QUESTION("question"),
    REVIEW("review"),
    REVIEW_COMMENT("review_comment"),
    @Deprecated STORY("story"),
    @Deprecated STORY_COMMENT("story_comment");

    private String typeString;

    private FeedbackContentType(@NonNull String typeString) {
        this.typeString = typeString;
    }

    public String getTypeString() {
        return this.typeString;
    }
}
