package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorsazo.bbw.bbw_mobile_application.R;

/**
 * The binding that the data-binder mapper builds for layout_rewards_summary: it maps the views of
 * {@link com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutRewardsSummaryBinding}. The layout has no variables or expressions.
 */
public class LayoutRewardsSummaryBinding extends com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutRewardsSummaryBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rewardsCount, 1);
        sViewsWithIds.put(R.id.rewardsText, 2);
        sViewsWithIds.put(R.id.rewardsUntilAmount, 3);
        sViewsWithIds.put(R.id.rewardsUntilText, 4);
        sViewsWithIds.put(R.id.youHaveText, 5);
    }
    private long mDirtyFlags = -1L;

    public LayoutRewardsSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private LayoutRewardsSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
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
