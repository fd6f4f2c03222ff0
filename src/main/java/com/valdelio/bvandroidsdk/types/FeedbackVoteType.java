/*
 * Positive or negative vote, each exposing its lowercase string through getTypeString.
 */
package com.valdelio.bvandroidsdk.types;

public enum FeedbackVoteType {
    POSITIVE("positive"),
    NEGATIVE("negative");

    private String typeString;

    private FeedbackVoteType(String typeString) {
        this.typeString = typeString;
    }

    public String getTypeString() {
        return this.typeString;
    }
}
