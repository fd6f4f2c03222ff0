package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;

/**
 * Typed view references for activity_why_my_balance_negative, written from what its screen reads of it: the help
 * text and the two links. The layout has no variables, so the binding only maps its views.
 */
public class ActivityWhyMyBalanceNegativeBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.helpText, 1);
    sViewsWithIds.put(R.id.learnMore, 2);
    sViewsWithIds.put(R.id.howRewardsWork, 3);
  }

  @NonNull
  public final TextView helpText;

  @NonNull
  public final TextView learnMore;

  @NonNull
  public final TextView howRewardsWork;

  public ActivityWhyMyBalanceNegativeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ActivityWhyMyBalanceNegativeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.helpText = (TextView) bindings[1];
    this.learnMore = (TextView) bindings[2];
    this.howRewardsWork = (TextView) bindings[3];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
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
