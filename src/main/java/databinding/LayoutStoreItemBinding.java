package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** The binding that the data-binder mapper builds: {@link com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutStoreItemBinding}'s views. */
public class LayoutStoreItemBinding extends com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutStoreItemBinding {
  public LayoutStoreItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
