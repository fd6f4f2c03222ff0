// The view binding of the older app's splash screen (layout activity_splash), under the coded name
// SplashActivity imports: its root and the loading view that the screen announces.
package u4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alvenia.libs.widgets.loader.LBAUILoaderView;
import com.dorsazo.bbw.bbw_mobile_application.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LBAUILoaderView loadingView;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull LBAUILoaderView loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    LBAUILoaderView loadingView = ViewBindings.findChildViewById(rootView, R.id.loadingView);
    if (loadingView == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.loadingView));
    }
    return new ActivitySplashBinding((ConstraintLayout) rootView, loadingView);
  }
}
