/*
 * Binds the action sheet layout. It maps the layout's twelve views and creates eleven click
 * listeners, each with its own source id. On the first bind it attaches them to the nine action
 * rows, the cancel row and the sheet container. Every source id goes through
 * _internalCallbackOnClick to the same call, listener.viewAction, which receives the clicked view.
 * The listener is read at click time, so setListener can replace or clear it without rewiring the
 * clicks. A dirty-flag bitmask guarded by this object's lock decides when executeBindings does
 * work.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutActionSheetBindingImpl extends LayoutActionSheetBinding implements com.dorsazo.bbw.bbw_mobile_application.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes. Only the separator is found by id, at slot 11; slots 0 to 10 are
        // tagged views.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.separator, 11);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public LayoutActionSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: dialogSheet at 0, the rows One to Nine at 1 to 9, cancelAction at 10 and
        // the separator at 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutActionSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[11]
            );
        // The separator is skipped here because it was located by id rather than by tag.
        this.actionTypeEight.setTag(null);
        this.actionTypeFive.setTag(null);
        this.actionTypeFour.setTag(null);
        this.actionTypeNine.setTag(null);
        this.actionTypeOne.setTag(null);
        this.actionTypeSeven.setTag(null);
        this.actionTypeSix.setTag(null);
        this.actionTypeThree.setTag(null);
        this.actionTypeTwo.setTag(null);
        this.cancelAction.setTag(null);
        this.dialogSheet.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dorsazo.bbw.bbw_mobile_application.generated.callback.OnClickListener(this, 11);
        mCallback2 = new com.dorsazo.bbw.bbw_mobile_application.generated.callback.OnClickListener(this, 3);
        mCallback3 = new com.dorsazo.bbw.bbw_mobile_application.generated.callback.OnClickListener(this, 7);
        mCallback4 = new com.dorsazo.bbw.bbw_mobile_application.generated.callback.OnClickListener(this, 5);
        mCallback5 = new com.dorsazo.bbw.bbw_mobile_application.generated.callback.OnClickListener(this, 6);
        mCallback6 = new com.dorsazo.bbw.bbw_mobile_application.generated.callback.OnClickListener(this, 4);
        mCallback7 = new com.dorsazo.bbw.bbw_mobile_application.generated.callback.OnClickListener(this, 2);
        mCallback8 = new com.dorsazo.bbw.bbw_mobile_application.generated.callback.OnClickListener(this, 8);
        mCallback9 = new com.dorsazo.bbw.bbw_mobile_application.generated.callback.OnClickListener(this, 9);
        mCallback10 = new com.dorsazo.bbw.bbw_mobile_application.generated.callback.OnClickListener(this, 10);
        mCallback11 = new com.dorsazo.bbw.bbw_mobile_application.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x2 so the first executeBindings attaches all listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit executeBindings tests. The listener bit 0x1 is set by setListener
                // and only marks the binding as pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 16, the id setListener notifies, is accepted. Other ids return false.
        if (16 == variableId) {
            setListener((com.dorsazo.bbw.bbw_mobile_application.common.ui.fragments.DialogActionSheetFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.dorsazo.bbw.bbw_mobile_application.common.ui.fragments.DialogActionSheetFragment Listener) {
        // Stored first, so clicks use the new listener at once. Null makes every click a no-op.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because this binding tracks no local fields.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case makes the same call. The ids only tell apart which view was wired, and the
        // clicked view itself is passed on. An id outside 1 to 11 does nothing.
        switch(sourceId) {
            case 10: {
                // localize variables for thread safety
                // listener
                com.dorsazo.bbw.bbw_mobile_application.common.ui.fragments.DialogActionSheetFragment Listener = mListener;
                // listener != null
                boolean ListenerJavaLangObjectNull = false;



                // A click that arrives before setListener, or after the listener is cleared, is
                // ignored.
                ListenerJavaLangObjectNull = (Listener) != (null);
                if (ListenerJavaLangObjectNull) {


                    Listener.viewAction(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // listener
                com.dorsazo.bbw.bbw_mobile_application.common.ui.fragments.DialogActionSheetFragment Listener = mListener;
                // listener != null
                boolean ListenerJavaLangObjectNull = false;



                ListenerJavaLangObjectNull = (Listener) != (null);
                if (ListenerJavaLangObjectNull) {


                    Listener.viewAction(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // listener
                com.dorsazo.bbw.bbw_mobile_application.common.ui.fragments.DialogActionSheetFragment Listener = mListener;
                // listener != null
                boolean ListenerJavaLangObjectNull = false;



                ListenerJavaLangObjectNull = (Listener) != (null);
                if (ListenerJavaLangObjectNull) {


                    Listener.viewAction(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // listener
                com.dorsazo.bbw.bbw_mobile_application.common.ui.fragments.DialogActionSheetFragment Listener = mListener;
                // listener != null
                boolean ListenerJavaLangObjectNull = false;



                ListenerJavaLangObjectNull = (Listener) != (null);
                if (ListenerJavaLangObjectNull) {


                    Listener.viewAction(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                com.dorsazo.bbw.bbw_mobile_application.common.ui.fragments.DialogActionSheetFragment Listener = mListener;
                // listener != null
                boolean ListenerJavaLangObjectNull = false;



                ListenerJavaLangObjectNull = (Listener) != (null);
                if (ListenerJavaLangObjectNull) {


                    Listener.viewAction(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // listener
                com.dorsazo.bbw.bbw_mobile_application.common.ui.fragments.DialogActionSheetFragment Listener = mListener;
                // listener != null
                boolean ListenerJavaLangObjectNull = false;



                ListenerJavaLangObjectNull = (Listener) != (null);
                if (ListenerJavaLangObjectNull) {


                    Listener.viewAction(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // listener
                com.dorsazo.bbw.bbw_mobile_application.common.ui.fragments.DialogActionSheetFragment Listener = mListener;
                // listener != null
                boolean ListenerJavaLangObjectNull = false;



                ListenerJavaLangObjectNull = (Listener) != (null);
                if (ListenerJavaLangObjectNull) {


                    Listener.viewAction(callbackArg_0);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // listener
                com.dorsazo.bbw.bbw_mobile_application.common.ui.fragments.DialogActionSheetFragment Listener = mListener;
                // listener != null
                boolean ListenerJavaLangObjectNull = false;



                ListenerJavaLangObjectNull = (Listener) != (null);
                if (ListenerJavaLangObjectNull) {


                    Listener.viewAction(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // listener
                com.dorsazo.bbw.bbw_mobile_application.common.ui.fragments.DialogActionSheetFragment Listener = mListener;
                // listener != null
                boolean ListenerJavaLangObjectNull = false;



                ListenerJavaLangObjectNull = (Listener) != (null);
                if (ListenerJavaLangObjectNull) {


                    Listener.viewAction(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // listener
                com.dorsazo.bbw.bbw_mobile_application.common.ui.fragments.DialogActionSheetFragment Listener = mListener;
                // listener != null
                boolean ListenerJavaLangObjectNull = false;



                ListenerJavaLangObjectNull = (Listener) != (null);
                if (ListenerJavaLangObjectNull) {


                    Listener.viewAction(callbackArg_0);
                }
                break;
            }
            // Id 11 comes from the cancel row. Like the action rows, it goes to viewAction with no
            // special handling here.
            case 11: {
                // localize variables for thread safety
                // listener
                com.dorsazo.bbw.bbw_mobile_application.common.ui.fragments.DialogActionSheetFragment Listener = mListener;
                // listener != null
                boolean ListenerJavaLangObjectNull = false;



                ListenerJavaLangObjectNull = (Listener) != (null);
                if (ListenerJavaLangObjectNull) {


                    Listener.viewAction(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so a setListener call made during binding
            // is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After construction the flags are 0x2, so all eleven listeners are attached. A later
        // setListener sets only 0x1, so this block is skipped, and the listeners keep working
        // because they read mListener on each click.
        if ((dirtyFlags & 0x2L) != 0) {

            this.actionTypeEight.setOnClickListener(mCallback9);
            this.actionTypeFive.setOnClickListener(mCallback5);
            this.actionTypeFour.setOnClickListener(mCallback4);
            this.actionTypeNine.setOnClickListener(mCallback10);
            this.actionTypeOne.setOnClickListener(mCallback7);
            this.actionTypeSeven.setOnClickListener(mCallback8);
            this.actionTypeSix.setOnClickListener(mCallback3);
            this.actionTypeThree.setOnClickListener(mCallback6);
            this.actionTypeTwo.setOnClickListener(mCallback2);
            this.cancelAction.setOnClickListener(mCallback1);
            // The container gets a listener too, with source id 1.
            this.dialogSheet.setOnClickListener(mCallback11);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
    flag mapping end*/
}
