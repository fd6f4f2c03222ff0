package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvenia.libs.viewgroup.swiperefresh.LBARefreshLayout;
import com.dorsazo.bbw.bbw_mobile_application.R;

/**
 * Typed view references for activity_points_history, written from what its screen reads of it: the points
 * balance, the help button, the loading spinner, and the history list inside its pull-to-refresh.
 */
public class ActivityPointsHistoryBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pointsValue, 1);
    sViewsWithIds.put(R.id.helpButton, 2);
    sViewsWithIds.put(R.id.loadingView, 3);
    sViewsWithIds.put(R.id.refreshLayout, 4);
    sViewsWithIds.put(R.id.pointsHistoryRecyclerView, 5);
  }

  @NonNull
  public final TextView pointsValue;

  @NonNull
  public final ImageView helpButton;

  @NonNull
  public final ContentLoadingProgressBar loadingView;

  @NonNull
  public final LBARefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView pointsHistoryRecyclerView;

  public ActivityPointsHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ActivityPointsHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.pointsValue = (TextView) bindings[1];
    this.helpButton = (ImageView) bindings[2];
    this.loadingView = (ContentLoadingProgressBar) bindings[3];
    this.refreshLayout = (LBARefreshLayout) bindings[4];
    this.pointsHistoryRecyclerView = (RecyclerView) bindings[5];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static ActivityPointsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityPointsHistoryBinding>inflateInternal(inflater, R.layout.activity_points_history, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPointsHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityPointsHistoryBinding>inflateInternal(inflater, R.layout.activity_points_history, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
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
  }
}
