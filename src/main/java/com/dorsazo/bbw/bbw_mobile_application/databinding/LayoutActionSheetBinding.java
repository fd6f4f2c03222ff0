/*
 * Declares the binding type for the action sheet layout. It exposes the nine action rows, the
 * cancel row, the sheet container and the separator as final view fields, plus one bindable
 * listener fragment. The static inflate and bind helpers all resolve to
 * R.layout.layout_action_sheet. Setting the listener is left to a subclass.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;
import com.dorsazo.bbw.bbw_mobile_application.common.ui.fragments.DialogActionSheetFragment;

public abstract class LayoutActionSheetBinding extends ViewDataBinding {
    @NonNull
    public final TextView actionTypeEight;
    @NonNull
    public final TextView actionTypeFive;
    @NonNull
    public final TextView actionTypeFour;
    @NonNull
    public final TextView actionTypeNine;
    @NonNull
    public final TextView actionTypeOne;
    @NonNull
    public final TextView actionTypeSeven;
    @NonNull
    public final TextView actionTypeSix;
    @NonNull
    public final TextView actionTypeThree;
    @NonNull
    public final TextView actionTypeTwo;
    @NonNull
    public final TextView cancelAction;
    @NonNull
    public final LinearLayout dialogSheet;
    @NonNull
    public final View separator;
    /**
     * Null until setListener is called. getListener returns whatever was last stored, including
     * null.
     */
    @Bindable
    protected DialogActionSheetFragment mListener;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks. The views come from
     * the subclass after mapping.
     */
    protected LayoutActionSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView actionTypeEight, TextView actionTypeFive, TextView actionTypeFour,
        TextView actionTypeNine, TextView actionTypeOne, TextView actionTypeSeven,
        TextView actionTypeSix, TextView actionTypeThree, TextView actionTypeTwo,
        TextView cancelAction, LinearLayout dialogSheet, View separator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionTypeEight = actionTypeEight;
        this.actionTypeFive = actionTypeFive;
        this.actionTypeFour = actionTypeFour;
        this.actionTypeNine = actionTypeNine;
        this.actionTypeOne = actionTypeOne;
        this.actionTypeSeven = actionTypeSeven;
        this.actionTypeSix = actionTypeSix;
        this.actionTypeThree = actionTypeThree;
        this.actionTypeTwo = actionTypeTwo;
        this.cancelAction = cancelAction;
        this.dialogSheet = dialogSheet;
        this.separator = separator;
    }

    /**
     * Implementations store the listener and schedule a rebind.
     */
    public abstract void setListener(@Nullable DialogActionSheetFragment listener);

    @Nullable
    public DialogActionSheetFragment getListener() {
        return mListener;
    }

    @NonNull
    public static LayoutActionSheetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The layout is attached to root only if attachToRoot
        // is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutActionSheetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding, cast here to this type.
        return (LayoutActionSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_action_sheet, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutActionSheetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates without a parent, so the result is not attached anywhere.
        return (LayoutActionSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_action_sheet, null, false, component);
    }

    public static LayoutActionSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutActionSheetBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Expects view to be the root of a layout_action_sheet inflation.
        return (LayoutActionSheetBinding)bind(component, view, R.layout.layout_action_sheet);
    }
}
