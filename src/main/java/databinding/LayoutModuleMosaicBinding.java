package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** The binding that the data-binder mapper builds: {@link com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutModuleMosaicBinding}'s views. */
public class LayoutModuleMosaicBinding extends com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutModuleMosaicBinding {
  public LayoutModuleMosaicBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
