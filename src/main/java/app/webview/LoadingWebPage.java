/*
 * Value for a web page that is still loading, carrying its progress ratio, with equality and
 * hashing over that float.
 */
package app.webview;

import app.support.LifecycleUtils;

public final class LoadingWebPage extends LifecycleUtils {
    public final float loadingProgressRatio;

    public LoadingWebPage(float loadingProgressRatio) {
        this.loadingProgressRatio = loadingProgressRatio;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingWebPage)) {
            return false;
        }
        LoadingWebPage loadingWebPage = (LoadingWebPage) obj;
        // Float.compare makes NaN equal to NaN and tells 0.0f apart from -0.0f. This matches
        // Float.hashCode, so equal values hash alike.
        return Float.compare(this.loadingProgressRatio, loadingWebPage.loadingProgressRatio) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.loadingProgressRatio);
    }

    @Override
    public final String toString() {
        return "LoadingWebPage(loadingProgressRatio=" + this.loadingProgressRatio + ")";
    }
}
