package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** The binding that the data-binder mapper builds: {@link com.dorsazo.bbw.bbw_mobile_application.databinding.ShopFeaturesLayoutBinding}'s views. */
public class ShopFeaturesLayoutBinding extends com.dorsazo.bbw.bbw_mobile_application.databinding.ShopFeaturesLayoutBinding {
  public ShopFeaturesLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
