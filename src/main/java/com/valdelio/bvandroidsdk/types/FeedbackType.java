/*
 * Two feedback kinds, helpfulness and inappropriate, each holding the lowercase string that
 * getTypeString returns.
 */
package com.valdelio.bvandroidsdk.types;

import androidx.annotation.NonNull;

public enum FeedbackType {
    HELPFULNESS("helpfulness"),
    INAPPROPRIATE("inappropriate");

    private String typeString;

    private FeedbackType(@NonNull String typeString) {
        this.typeString = typeString;
    }

    public String getTypeString() {
        return this.typeString;
    }
}
