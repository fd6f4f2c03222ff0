package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.alvenia.libs.formui.button.LBAFormButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;

/**
 * Typed view references for activity_push_notification_prompt, written from what its screen reads of it: the privacy link and the allow button. The layout has no
 * variables, so the binding only maps its views.
 */
public class ActivityPushNotificationPromptBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.privacyLink, 1);
    sViewsWithIds.put(R.id.allowButton, 2);
  }

  @NonNull
  public final TextView privacyLink;

  @NonNull
  public final LBAFormButton allowButton;

  public ActivityPushNotificationPromptBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ActivityPushNotificationPromptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.privacyLink = (TextView) bindings[1];
    this.allowButton = (LBAFormButton) bindings[2];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static ActivityPushNotificationPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityPushNotificationPromptBinding>inflateInternal(inflater, R.layout.activity_push_notification_prompt, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPushNotificationPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityPushNotificationPromptBinding>inflateInternal(inflater, R.layout.activity_push_notification_prompt, root, attachToRoot, DataBindingUtil.getDefaultComponent());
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
