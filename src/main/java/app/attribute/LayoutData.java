/*
 * Immutable bundle of an optional form tree, pager state and button identifier, any of which may
 * be null.
 */
package app.attribute;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.bridge.TreeData;

/**
 * Layout data.
 */
public final class LayoutData {

    /**
     * Shared instance with every field null, for callers that have no layout context to pass.
     */
    @NonNull
    public final static LayoutData EMPTY = new LayoutData(null, null, null);

    @Nullable
    public final TreeData formInfo;

    @Nullable
    public final PagerData pagerData;

    @Nullable
    public final String buttonIdentifier;

    public LayoutData(@Nullable TreeData formInfo, @Nullable PagerData pagerData, @Nullable String buttonIdentifier) {
        this.formInfo = formInfo;
        this.pagerData = pagerData;
        this.buttonIdentifier = buttonIdentifier;
    }

    @NonNull
    @Override
    public String toString() {
        return "LayoutData{" +
                "formInfo=" + formInfo +
                ", pagerData=" + pagerData +
                ", buttonIdentifier='" + buttonIdentifier + '\'' +
                '}';
    }
}
