/*
 * Holds typed references to the views of the activity_how_rewards_work_view layout and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Every non-deprecated factory passes DataBindingUtil.getDefaultComponent() to its deprecated
 * overload. That overload hands the layout id to ViewDataBinding's bind or inflateInternal and
 * casts the result to this type. The abstract class only stores the views: a concrete subclass
 * finds them in the inflated hierarchy and passes them to the protected constructor, so callers
 * reach each view through a public final field instead of findViewById.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;
import com.alvenia.libs.formui.button.LBAFormButton;
import com.alvenia.libs.widgets.drawee.LBAAnimatedDraweeView;

public abstract class ActivityHowRewardsWorkViewBinding extends ViewDataBinding {
  @NonNull
  public final LBAFormButton button;

  @NonNull
  public final RelativeLayout contentArea;

  @NonNull
  public final TextView earnInStoreSubHead;

  @NonNull
  public final TextView earnInStoreText;

  @NonNull
  public final TextView earnOnlineSubHead;

  @NonNull
  public final TextView earnOnlineText;

  @NonNull
  public final TextView earnText;

  @NonNull
  public final TextView earnTextView;

  @NonNull
  public final TextView enjoyBodyText;

  @NonNull
  public final LBAAnimatedDraweeView enjoyImageView;

  @NonNull
  public final TextView enjoyText;

  @NonNull
  public final TextView finePrintText;

  @NonNull
  public final TextView finePrintTextView;

  @NonNull
  public final RelativeLayout firstSeparatorView;

  @NonNull
  public final TextView getCloser;

  @NonNull
  public final TextView goodToKnowBody;

  @NonNull
  public final TextView goodToKnowSubHead;

  @NonNull
  public final TextView goodToKnowTitle;

  @NonNull
  public final LinearLayout goodToKnowView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LBAAnimatedDraweeView infoImageView;

  @NonNull
  public final TextView oneTextView;

  @NonNull
  public final TextView redeemText;

  @NonNull
  public final TextView redeemTextView;

  @NonNull
  public final ImageView rewardIcon;

  @NonNull
  public final RelativeLayout rewardsTextContainer;

  @NonNull
  public final RelativeLayout secondSeparatorView;

  @NonNull
  public final LinearLayout sectionView;

  @NonNull
  public final TextView setupText;

  @NonNull
  public final TextView storeSubHead;

  @NonNull
  public final ImageView storesIcon;

  @NonNull
  public final RelativeLayout thirdSeparatorView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView timingCopy;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleCopy;

  @NonNull
  public final TextView twoTextView;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final View viewSeparator;

  @NonNull
  public final TextView wishListBodyText;

  @NonNull
  public final ImageView wishListImage;

  @NonNull
  public final TextView wishListSubHead;

  /**
   * Parameters arrive in the same order as the fields are declared, and many share the TextView
   * type. A subclass that swaps two same-typed arguments still compiles but wires the wrong view
   * to a field, so its argument order must stay in step with this list.
   */
  protected ActivityHowRewardsWorkViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LBAFormButton button, RelativeLayout contentArea,
      TextView earnInStoreSubHead, TextView earnInStoreText, TextView earnOnlineSubHead,
      TextView earnOnlineText, TextView earnText, TextView earnTextView, TextView enjoyBodyText,
      LBAAnimatedDraweeView enjoyImageView, TextView enjoyText, TextView finePrintText,
      TextView finePrintTextView, RelativeLayout firstSeparatorView, TextView getCloser,
      TextView goodToKnowBody, TextView goodToKnowSubHead, TextView goodToKnowTitle,
      LinearLayout goodToKnowView, ImageView image, LBAAnimatedDraweeView infoImageView,
      TextView oneTextView, TextView redeemText, TextView redeemTextView, ImageView rewardIcon,
      RelativeLayout rewardsTextContainer, RelativeLayout secondSeparatorView,
      LinearLayout sectionView, TextView setupText, TextView storeSubHead, ImageView storesIcon,
      RelativeLayout thirdSeparatorView, TextView thirdTextView, TextView timingCopy, TextView title,
      TextView titleCopy, TextView twoTextView, TextView txtContent, TextView txtHeader,
      View viewSeparator, TextView wishListBodyText, ImageView wishListImage,
      TextView wishListSubHead) {
    // _localFieldCount tells the base class how many observable fields to track;
    // ActivityHowRewardsWorkViewBindingImpl passes 0 here.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.contentArea = contentArea;
    this.earnInStoreSubHead = earnInStoreSubHead;
    this.earnInStoreText = earnInStoreText;
    this.earnOnlineSubHead = earnOnlineSubHead;
    this.earnOnlineText = earnOnlineText;
    this.earnText = earnText;
    this.earnTextView = earnTextView;
    this.enjoyBodyText = enjoyBodyText;
    this.enjoyImageView = enjoyImageView;
    this.enjoyText = enjoyText;
    this.finePrintText = finePrintText;
    this.finePrintTextView = finePrintTextView;
    this.firstSeparatorView = firstSeparatorView;
    this.getCloser = getCloser;
    this.goodToKnowBody = goodToKnowBody;
    this.goodToKnowSubHead = goodToKnowSubHead;
    this.goodToKnowTitle = goodToKnowTitle;
    this.goodToKnowView = goodToKnowView;
    this.image = image;
    this.infoImageView = infoImageView;
    this.oneTextView = oneTextView;
    this.redeemText = redeemText;
    this.redeemTextView = redeemTextView;
    this.rewardIcon = rewardIcon;
    this.rewardsTextContainer = rewardsTextContainer;
    this.secondSeparatorView = secondSeparatorView;
    this.sectionView = sectionView;
    this.setupText = setupText;
    this.storeSubHead = storeSubHead;
    this.storesIcon = storesIcon;
    this.thirdSeparatorView = thirdSeparatorView;
    this.thirdTextView = thirdTextView;
    this.timingCopy = timingCopy;
    this.title = title;
    this.titleCopy = titleCopy;
    this.twoTextView = twoTextView;
    this.txtContent = txtContent;
    this.txtHeader = txtHeader;
    this.viewSeparator = viewSeparator;
    this.wishListBodyText = wishListBodyText;
    this.wishListImage = wishListImage;
    this.wishListSubHead = wishListSubHead;
  }

  /**
   * Attaches to a view that is already inflated from this layout rather than creating one, using
   * the default binding component.
   */
  public static ActivityHowRewardsWorkViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates a fresh copy of the layout; when attachToRoot is true the new hierarchy is added to
   * root, otherwise root only supplies layout parameters and may be null.
   */
  @NonNull
  public static ActivityHowRewardsWorkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes R.layout.activity_how_rewards_work_view so the base class can pick the binding for this
   * layout, then narrows the result to this type.
   */
  @Deprecated
  public static ActivityHowRewardsWorkViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityHowRewardsWorkViewBinding)bind(component, view, R.layout.activity_how_rewards_work_view);
  }

  /**
   * Same as the three-argument inflate but with an explicit component; the cast holds because the
   * layout id given is this binding's own layout.
   */
  @Deprecated
  @NonNull
  public static ActivityHowRewardsWorkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityHowRewardsWorkViewBinding)inflateInternal(inflater, R.layout.activity_how_rewards_work_view, root, attachToRoot, component);
  }

  /**
   * Shorthand for inflating with no parent and no attachment, using the default component.
   */
  @NonNull
  public static ActivityHowRewardsWorkViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned root has no parent and the
   * caller must add it, for example with setContentView.
   */
  @Deprecated
  @NonNull
  public static ActivityHowRewardsWorkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityHowRewardsWorkViewBinding)inflateInternal(inflater, R.layout.activity_how_rewards_work_view, null, false, component);
  }
}
