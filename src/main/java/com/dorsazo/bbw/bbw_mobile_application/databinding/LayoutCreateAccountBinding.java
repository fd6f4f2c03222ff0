/*
 * Holds the views of the account-creation layout for callers. They are the heading and body texts,
 * the container, email and password form fields, a link text, a nested binding for an included
 * error layout, and a password requirement block. No bindable values are declared, so screen code
 * reads and updates these views directly through the public final fields. Instances come only from
 * the inflate and bind factories, which resolve the layout by its id through ViewDataBinding.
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
import com.alvenia.libs.formui.edittext.LBAFormEditText;

public abstract class LayoutCreateAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView createAccTxtSubhead;

  @NonNull
  public final TextView createAccountTxtBodyCopy;

  @NonNull
  public final RelativeLayout createAccountView;

  /**
   * Both form fields share one type, so the positional order of the subclass constructor call
   * alone decides which is email and which is password.
   */
  @NonNull
  public final LBAFormEditText edtEmail;

  @NonNull
  public final LBAFormEditText edtPassword;

  /**
   * A nested binding rather than a view; the included error layout's views are reached through it.
   */
  @NonNull
  public final LayoutHighLevelErrorBinding layoutHighLevel;

  @NonNull
  public final TextView linkDifferentEmailAddress;

  /**
   * The five ImageView fields and five TextView fields below share the same five suffixes, one
   * icon and one text each. Keep them paired when adding or removing a requirement.
   */
  @NonNull
  public final LinearLayout passwordRequirementLayout;

  @NonNull
  public final ImageView pwdReqAtLeastEight;

  @NonNull
  public final ImageView pwdReqNoSpaces;

  @NonNull
  public final ImageView pwdReqOneLowerCase;

  @NonNull
  public final ImageView pwdReqOneNumber;

  @NonNull
  public final ImageView pwdReqOneUpperCase;

  @NonNull
  public final TextView pwdTxtReqAtLeastEight;

  @NonNull
  public final TextView pwdTxtReqNoSpaces;

  @NonNull
  public final TextView pwdTxtReqOneLowerCase;

  @NonNull
  public final TextView pwdTxtReqOneNumber;

  @NonNull
  public final TextView pwdTxtReqOneUpperCase;

  /**
   * Seventeen views and one nested binding are assigned positionally. Many share the TextView or
   * ImageView type, so a wrong order in the subclass call still compiles but binds the wrong view
   * to a field.
   */
  protected LayoutCreateAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView createAccTxtSubhead, TextView createAccountTxtBodyCopy,
      RelativeLayout createAccountView, LBAFormEditText edtEmail, LBAFormEditText edtPassword,
      LayoutHighLevelErrorBinding layoutHighLevel, TextView linkDifferentEmailAddress,
      LinearLayout passwordRequirementLayout, ImageView pwdReqAtLeastEight,
      ImageView pwdReqNoSpaces, ImageView pwdReqOneLowerCase, ImageView pwdReqOneNumber,
      ImageView pwdReqOneUpperCase, TextView pwdTxtReqAtLeastEight, TextView pwdTxtReqNoSpaces,
      TextView pwdTxtReqOneLowerCase, TextView pwdTxtReqOneNumber, TextView pwdTxtReqOneUpperCase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createAccTxtSubhead = createAccTxtSubhead;
    this.createAccountTxtBodyCopy = createAccountTxtBodyCopy;
    this.createAccountView = createAccountView;
    this.edtEmail = edtEmail;
    this.edtPassword = edtPassword;
    this.layoutHighLevel = layoutHighLevel;
    this.linkDifferentEmailAddress = linkDifferentEmailAddress;
    this.passwordRequirementLayout = passwordRequirementLayout;
    this.pwdReqAtLeastEight = pwdReqAtLeastEight;
    this.pwdReqNoSpaces = pwdReqNoSpaces;
    this.pwdReqOneLowerCase = pwdReqOneLowerCase;
    this.pwdReqOneNumber = pwdReqOneNumber;
    this.pwdReqOneUpperCase = pwdReqOneUpperCase;
    this.pwdTxtReqAtLeastEight = pwdTxtReqAtLeastEight;
    this.pwdTxtReqNoSpaces = pwdTxtReqNoSpaces;
    this.pwdTxtReqOneLowerCase = pwdTxtReqOneLowerCase;
    this.pwdTxtReqOneNumber = pwdTxtReqOneNumber;
    this.pwdTxtReqOneUpperCase = pwdTxtReqOneUpperCase;
  }

  @NonNull
  public static LayoutCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is not attached and the caller must add the root
    // view itself.
    return ViewDataBinding.<LayoutCreateAccountBinding>inflateInternal(inflater, R.layout.layout_create_account, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the caller's parent and attach choice through unchanged, together with this layout's
    // id.
    return ViewDataBinding.<LayoutCreateAccountBinding>inflateInternal(inflater, R.layout.layout_create_account, root, attachToRoot, component);
  }

  public static LayoutCreateAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCreateAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout, cast to this type.
    return (LayoutCreateAccountBinding)ViewDataBinding.bind(component, view, R.layout.layout_create_account);
  }
}
