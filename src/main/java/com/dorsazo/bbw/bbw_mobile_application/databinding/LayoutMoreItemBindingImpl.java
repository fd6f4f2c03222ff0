/*
 * Concrete binding for layout_more_item that pushes a sub-menu item's text and section-break flag
 * into the row views and forwards row clicks to the view model. Each setter stores its variable,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the object's lock, recomputes only what the bits cover and writes the results to the
 * views. invalidateAll runs at the end of construction and sets the bit that also installs the
 * click listener, so the first pass fills every view. The click path reads the current fields when
 * the click happens, not values captured during binding.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsazo.bbw.bbw_mobile_application.R;

public class LayoutMoreItemBindingImpl extends LayoutMoreItemBinding implements com.dorsazo.bbw.bbw_mobile_application.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the view ids that carry no binding expression to slots 3 to 5 of the bindings
        // array. Slots 0 to 2 hold the root container, the section break and the text view, which
        // mapBindings finds through their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.moreIcon, 3);
        sViewsWithIds.put(R.id.guideline_left, 4);
        sViewsWithIds.put(R.id.guideline_right, 5);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // status
    //동적인 컨텐츠 변화를 확인하기 위해서 사용된다.
    private long mDirtyFlags = -1L;
    // end status


    public LayoutMoreItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots match the six views handed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutMoreItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.alvenia.libs.widgets.drawee.LBAAnimatedDraweeView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        // Clearing the tags removes the markers that were used to locate these views during
        // mapping.
        this.moreItemHolder.setTag(null);
        this.moreMenuText.setTag(null);
        this.sectionBreak.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dorsazo.bbw.bbw_mobile_application.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback1 is created because the pass it schedules installs that listener on
        // the root container.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unknown id returns false so the caller can tell the variable does not belong to this
        // layout. A value of the wrong type for a known id fails the cast with ClassCastException.
        boolean variableSet = true;
        // 7: eventListener, 26: subMenuItem
        if (7 == variableId) {
            setEventListener((com.dorsazo.bbw.bbw_mobile_application.feature.more.viewmodel.MoreFragmentViewModel) variable);
        }
        else if (26 == variableId) {
            setSubMenuItem((com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBASubMenuItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, but executeBindings only tests the 0x6 and 0x4 masks, so a new listener
     * changes no view. Clicks still pick it up because the callback reads mEventListener when it
     * fires.
     */
    public void setEventListener(@Nullable com.dorsazo.bbw.bbw_mobile_application.feature.more.viewmodel.MoreFragmentViewModel EventListener) {
        this.mEventListener = EventListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Bit 0x2 falls inside the 0x6 mask. For flags 0x2, 0x2 & 0x6 = 0x2, so the next pass
     * refreshes the text, the descriptions and the visibility, while 0x2 & 0x4 = 0 leaves the
     * click listener as it is.
     */
    public void setSubMenuItem(@Nullable com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBASubMenuItem SubMenuItem) {
        this.mSubMenuItem = SubMenuItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a setter that runs during the pass
        // sets fresh bits and its own requestRebind, and its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBASubMenuItem subMenuItem = mSubMenuItem;
        java.lang.String mSubMenuItemText = null;
        boolean mSubMenuItemTextJavaLangObjectNull = false;
        int subMenuItemSectionBreakViewVISIBLEViewGONE = 0;
        boolean subMenuItemSectionBreak = false;
        java.lang.String todayMenuTextJavaLangStringCdMoreScreenItemSubMenuItemText = null;
        java.lang.String todayMenuText = null;
        java.lang.String todayMenuTextViewGetContextGetStringRStringCdGeneralButtonTextStringString = null;

        if ((dirtyFlags & 0x6L) != 0) {

                // With a null item the text stays null and sectionBreak stays false, so the row
                // shows the no_offers_text string and the divider is GONE.
                if (subMenuItem != null) {
                    // read mSubMenuItem.text
                    mSubMenuItemText = subMenuItem.getText();
                    // read mSubMenuItem.sectionBreak
                    subMenuItemSectionBreak = subMenuItem.getSectionBreak();
                }
            // The 0x20/0x40 and 0x8/0x10 bits land only in the local copy and record which branch
            // was taken. Nothing later in this method reads them.
            if((dirtyFlags & 0x6L) != 0) {
                if(subMenuItemSectionBreak) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // is mSubMenuItem.text == null
                mSubMenuItemTextJavaLangObjectNull = (mSubMenuItemText) == (null);
                // read String.format(@string/cd_more_screen_item, mSubMenuItem.text)
                todayMenuTextJavaLangStringCdMoreScreenItemSubMenuItemText = java.lang.String.format(moreMenuText.getResources().getString(R.string.cd_more_screen_item), mSubMenuItemText);
                // read String.format(@string/cd_general_button_text_string, mSubMenuItem.text)
                todayMenuTextViewGetContextGetStringRStringCdGeneralButtonTextStringString = java.lang.String.format(moreItemHolder.getResources().getString(R.string.cd_general_button_text_string), mSubMenuItemText);
                // subMenuItem.sectionBreak ? View.VISIBLE : View.GONE
                subMenuItemSectionBreakViewVISIBLEViewGONE = ((subMenuItemSectionBreak) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x6L) != 0) {
                if(mSubMenuItemTextJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // falls back to the "no offers" text when the item has no text
                todayMenuText = ((mSubMenuItemTextJavaLangObjectNull) ? (moreMenuText.getResources().getString(R.string.no_offers_text)) : (mSubMenuItemText));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // The content-description calls are skipped when the build SDK value is below 4. The
            // text and visibility below are applied either way.
            if (getBuildSdkInt() >= 4) {
                moreItemHolder.setContentDescription(todayMenuTextViewGetContextGetStringRStringCdGeneralButtonTextStringString);
                moreMenuText.setContentDescription(todayMenuTextJavaLangStringCdMoreScreenItemSubMenuItemText);
            }
            // Goes through TextViewBindingAdapter.setText, which skips the update when the new
            // text equals what the view already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moreMenuText, todayMenuText);
            this.sectionBreak.setVisibility(subMenuItemSectionBreakViewVISIBLEViewGONE);
        }
        // Bit 0x4 is set only by invalidateAll, so the listener is attached on the first pass and
        // after later full invalidations, not on every item change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.moreItemHolder.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // eventListener
        com.dorsazo.bbw.bbw_mobile_application.feature.more.viewmodel.MoreFragmentViewModel eventListener = mEventListener;
        // subMenuItem
        com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBASubMenuItem subMenuItem = mSubMenuItem;
        // eventListener != null
        boolean eventListenerJavaLangObjectNull = false;



        // A listener set after binding is still honored because the field is read at click time.
        // With no listener the click is ignored.
        eventListenerJavaLangObjectNull = (eventListener) != (null);
        if (eventListenerJavaLangObjectNull) {


            // The item is passed even when it is null, so onMenuItemClicked receives whatever item
            // is bound at the moment of the click.
            eventListener.onMenuItemClicked(subMenuItem);
        }
    }
        /**
         * Reports pending work while any dirty bit remains, including the 0x4 set at construction
         * before the first pass runs.
         */
        public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns instead of ORing, so pending 0x1 or 0x2 bits are replaced by 0x4. Because 0x4 is
     * inside the 0x6 mask, the next pass still redoes every view as well as the click listener.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
