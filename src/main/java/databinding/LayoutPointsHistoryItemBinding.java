package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;

/**
 * The binding of layout_points_history_item (one points-history entry: its description, date and points), which the data-binder mapper builds and the points-history
 * adapter fills.
 */
public class LayoutPointsHistoryItemBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.descriptionText, 1);
    sViewsWithIds.put(R.id.dateText, 2);
    sViewsWithIds.put(R.id.pointsText, 3);
  }

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView pointsText;

  public LayoutPointsHistoryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private LayoutPointsHistoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.descriptionText = (TextView) bindings[1];
    this.dateText = (TextView) bindings[2];
    this.pointsText = (TextView) bindings[3];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static LayoutPointsHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutPointsHistoryItemBinding>inflateInternal(inflater, R.layout.layout_points_history_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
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
