/*
 * Immutable snapshot of a pager's state: its identifier, the current page index and id, the page
 * count and a completed flag. Equality and hashing use all five fields, so a change of page, count
 * or completion makes the values unequal.
 */
package app.attribute;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * Pager data.
 */
public final class PagerData {

    // basic properties
    @NonNull
    public final String identifier;
    public final int pageIndex;

    @NonNull
    public final String pageId;
    /**
     * Total page count, stored next to pageIndex; the constructor checks neither value against the
     * other.
     */
    public final int count;
    public final boolean completed;

    public PagerData(@NonNull String identifier, int pageIndex, @NonNull String pageId, int count, boolean completed) {
        this.identifier = identifier;
        this.pageIndex = pageIndex;
        this.pageId = pageId;
        this.count = count;
        this.completed = completed;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PagerData pagerData = (PagerData) o;
        // Primitive fields compare with ==, and the two strings go through Objects.equals, which
        // also tolerates null.
        return pageIndex == pagerData.pageIndex && count == pagerData.count && completed == pagerData.completed && Objects.equals(identifier, pagerData.identifier) && Objects.equals(pageId, pagerData.pageId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(identifier, pageIndex, pageId, count, completed);
    }

    @NonNull
    @Override
    public String toString() {
        return "PagerData{" +
                "identifier='" + identifier + '\'' +
                ", pageIndex=" + pageIndex +
                ", pageId=" + pageId +
                ", count=" + count +
                ", completed=" + completed +
                '}';
    }
}
