package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import com.alvenia.libs.widgets.loader.LBAUILoaderView;
import com.google.android.exoplayer2.ui.PlayerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorsazo.bbw.bbw_mobile_application.R;

/**
 * The binding that the data-binder mapper builds for activity_video_view: it maps the views of
 * {@link com.dorsazo.bbw.bbw_mobile_application.databinding.ActivityVideoViewBinding}. The layout has no variables or expressions.
 */
public class ActivityVideoViewBinding extends com.dorsazo.bbw.bbw_mobile_application.databinding.ActivityVideoViewBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loaderContainer, 1);
        sViewsWithIds.put(R.id.loaderView, 2);
        sViewsWithIds.put(R.id.playerView, 3);
        sViewsWithIds.put(R.id.root, 4);
    }
    private long mDirtyFlags = -1L;

    public ActivityVideoViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityVideoViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (LBAUILoaderView) bindings[2]
            , (PlayerView) bindings[3]
            , (FrameLayout) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
