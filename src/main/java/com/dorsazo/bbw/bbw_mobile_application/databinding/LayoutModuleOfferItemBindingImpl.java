/*
 * Turns one LBAAssociatedOffer into what an offer row shows: an icon, an offer-type label, and
 * whether the intro and summary lines are visible. setOffer stores the offer, sets dirty bit 0x1
 * and asks for a rebind, and invalidateAll sets bit 0x2. Later, executeBindings takes and clears
 * those bits, then works out the derived values. It adds higher bits to mDirtyFlags as it goes,
 * and these decide which offer getters get called. It finishes by writing to four views. The text
 * of the intro and summary views is never set here, only their visibility.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorsazo.bbw.bbw_mobile_application.R;
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAAssociatedOffer;
import com.dorsazo.bbw.bbw_mobile_application.common.utils.OfferUtils;

public class LayoutModuleOfferItemBindingImpl extends LayoutModuleOfferItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only txtStatus and imgOfferDetailsLink are found by id, in slots 5 and 6. The other
        // slots, 0 to 4, are filled from tags in the layout, which is why sIncludes can be null.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtStatus, 5);
        sViewsWithIds.put(R.id.imgOfferDetailsLink, 6);
    }

    public LayoutModuleOfferItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 7-element array, one slot per view, which the
        // private constructor then casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutModuleOfferItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable fields are tracked, so onFieldChange
        // never receives a change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // These views were found through their layout tags, so the tags are cleared once they have
        // been mapped.
        this.offerIcon.setTag(null);
        this.offerItem.setTag(null);
        this.txtIntro.setTag(null);
        this.txtOfferType.setTag(null);
        this.txtSummary.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first executeBindings pass fills every view, even
        // before any offer is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the full-rebind bit instead of OR-ing it in, so any pending 0x1 is
                // replaced. executeBindings treats 0x1 and 0x2 alike through its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including the offer bit or the full-rebind bit, means
            // executeBindings has not yet run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the same id that setOffer passes to notifyPropertyChanged. Any other id is ignored
        // and reported as not set by returning false.
        if (19 == variableId) {
            setOffer((LBAAssociatedOffer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOffer(@Nullable LBAAssociatedOffer Offer) {
        // Only the flag update runs under the lock. The field write happens outside it, and
        // executeBindings reads the field after taking the flags.
        this.mOffer = Offer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Views are not updated here: requestRebind schedules executeBindings, so several setOffer
        // calls in a row lead to a single pass that uses the last offer.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setOffer that arrives during
            // this pass sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The offer is read once into a local, so the whole pass works on one consistent object
        // even if mOffer is replaced during it.
        LBAAssociatedOffer offer = mOffer;

        boolean offerNotNull = false;
        boolean offerCapBenefit = false;
        boolean offerActiveInStores = false;
        boolean offerActiveInDirect = false;
        boolean offerActiveInOmni = false;
        boolean offerHasDesc = false;
        boolean offerDescNotEmpty = false;
        boolean offerHasIntroText = false;
        boolean offerIntroNotEmpty = false;
        boolean activeInStoreAndDirect = false;
        boolean activeInStoreAndOnline = false;
        boolean showIntro = false;
        boolean typeInStoreOnly = false;
        String offerDesc = null;
        String offerIntroText = null;
        String offerTypeSingleText = null;
        Drawable offerTypeSingleDrawable = null;
        String offerTypeText = null;
        Drawable offerTypeDrawable = null;
        int txtSummaryVisibility = 0;
        int txtIntroVisibility = 0;

        // bit 0x1: offer changed, bit 0x2: full rebind; the higher bits select which derived values to evaluate
        if ((dirtyFlags & 0x3L) != 0) {
            // A non-null offer turns on bits 0x200, 0x800 and 0x200000. These bits allow the reads
            // of activeInStores, the description, and the cap-benefit check below.
            offerNotNull = offer != null;
            if(offerNotNull) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x200000L;
            }
            else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x100000L;
            }
            if ((dirtyFlags & 0x1040L) != 0) {
                if(offerNotNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x40000L) != 0) {
                if(offerNotNull) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        if ((dirtyFlags & 0x228a00L) != 0) {
            if ((dirtyFlags & 0x200000L) != 0) {
                // Bit 0x4 is set only when the offer is not a cap benefit, and only then is the
                // intro text read. A cap-benefit offer therefore always hides the intro.
                offerCapBenefit = OfferUtils.isOfferTypeCapBenefit(offer);
                if(offerCapBenefit) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x200L) != 0) {
                if (offer != null) {
                    offerActiveInStores = offer.getActiveInStores();
                }
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                if (offer != null) {
                    offerActiveInDirect = offer.getActiveInDirect();
                }
            }
            if ((dirtyFlags & 0x800L) != 0) {
                if (offer != null) {
                    offerDesc = offer.getDescription();
                }
                // This records only whether a description exists. Emptiness is tested later, and
                // only when this is true.
                offerHasDesc = (offerDesc) != (null);
            }
            if ((dirtyFlags & 0x20000L) != 0) {
                if (offer != null) {
                    offerActiveInOmni = offer.getActiveInOmniChannel();
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null offer none of the getters above ran, so these flags are forced to false
            // before they decide any further bits.
            if(!offerNotNull) {
                    offerActiveInStores = false;
                    offerHasDesc = false;
            }
            if(offerActiveInStores) {
                    dirtyFlags |= 0x2000000L;
            }
            else {
                    dirtyFlags |= 0x1000000L;
            }
            if(offerHasDesc) {
                    dirtyFlags |= 0x20000000L;
            }
            else {
                    dirtyFlags |= 0x10000000L;
            }
        }
        else {
            offerActiveInStores = false;
            offerHasDesc = false;
        }
        if ((dirtyFlags & 0x22000004L) != 0) {
            if ((dirtyFlags & 0x2000000L) != 0) {
                if (offer != null) {
                    offerActiveInDirect = offer.getActiveInDirect();
                }
            }
            if ((dirtyFlags & 0x20000000L) != 0) {
                if (offer != null) {
                    offerDesc = offer.getDescription();
                }
                // On its own, a null description would give true here. offerHasDesc false resets
                // it in the next block, so only a non-null, non-empty description counts.
                offerDescNotEmpty = !(offerDesc != null ? offerDesc.isEmpty() : false);
            }
            if ((dirtyFlags & 0x4L) != 0) {
                if (offer != null) {
                    offerIntroText = offer.getIntroText();
                }
                offerHasIntroText = (offerIntroText) != (null);
                if(offerHasIntroText) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // This is true only when the offer is active both in stores and in direct.
            // activeInDirect is read only when activeInStores is true.
            activeInStoreAndDirect = offerActiveInStores ? offerActiveInDirect : false;
            if(!offerHasDesc) {
                    offerDescNotEmpty = false;
            }
            if(activeInStoreAndDirect) {
                    dirtyFlags |= 0x80000L;
            }
            else {
                    // Omni-channel is read only when the offer is not active in both stores and
                    // direct, because in that case it alone decides whether the offer counts as
                    // in-store and online.
                    dirtyFlags |= 0x40000L;
                    if (offer != null) {
                        offerActiveInOmni = offer.getActiveInOmniChannel();
                    }
            }
            if(offerDescNotEmpty) {
                    dirtyFlags |= 0x8000000L;
            }
            else {
                    dirtyFlags |= 0x4000000L;
            }
            // For example, a description of "" gives GONE, a description of "Save 20%" gives
            // VISIBLE, and a null description or a null offer gives GONE.
            txtSummaryVisibility = offerDescNotEmpty ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x800000L) != 0) {
            offerIntroNotEmpty = !(offerIntroText != null ? offerIntroText.isEmpty() : false);
        }
        if ((dirtyFlags & 0x40000L) == 0 || !offerNotNull) {
            // When omni-channel was not read in this pass, or there is no offer, any leftover
            // value is dropped so it cannot affect the combined label.
            offerActiveInOmni = false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, stores=true, direct=false and omni=true give true, so the combined
            // label is used. Stores=true, direct=false and omni=false give false, so the
            // single-channel choice below applies.
            activeInStoreAndOnline = activeInStoreAndDirect || offerActiveInOmni;
            if(activeInStoreAndOnline) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x1000L;
            }
        }
        if ((dirtyFlags & 0x4L) == 0 || !offerHasIntroText) {
            offerIntroNotEmpty = false;
        }
        if ((dirtyFlags & 0x200000L) != 0) {
            if(!offerCapBenefit) {
                    // The intro is shown only for a non-null offer that is not a cap benefit and
                    // whose intro text is non-null and non-empty. Every other case leaves
                    // showIntro false.
                    showIntro = offerIntroNotEmpty;
            }
        }
        else {
            showIntro = false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if(!offerNotNull) {
                    showIntro = false;
            }
            if(showIntro) {
                    dirtyFlags |= 0x200000000L;
            }
            else {
                    dirtyFlags |= 0x100000000L;
            }
            txtIntroVisibility = showIntro ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x1040L) != 0) {
            if(offerNotNull) {
                    // For a single-channel offer, active in stores picks the in-store-only text
                    // and icon, otherwise the online-only ones.
                    typeInStoreOnly = offerActiveInStores;
            }
            // Bit 0x40 asks for the single-channel text and bit 0x1000 for the single-channel
            // icon. Both are set exactly when activeInStoreAndOnline is false.
            if ((dirtyFlags & 0x40L) != 0) {
                if(typeInStoreOnly) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                if(typeInStoreOnly) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            if ((dirtyFlags & 0x40L) != 0) {
                // With a null offer, typeInStoreOnly stays false, so the row gets the online-only
                // text and icon.
                offerTypeSingleText = this.txtOfferType.getResources().getString(typeInStoreOnly ? R.string.offer_type_in_store_only : R.string.offer_type_online_only);
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                offerTypeSingleDrawable = AppCompatResources.getDrawable(this.offerIcon.getContext(), typeInStoreOnly ? R.drawable.icon_instore_only : R.drawable.icon_online_only);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // When activeInStoreAndOnline is true, the combined string and icon replace the
            // single-channel values. Those values are computed only when the combined case does
            // not apply.
            offerTypeText = activeInStoreAndOnline ? this.txtOfferType.getResources().getString(R.string.offer_type_in_store_and_online) : offerTypeSingleText;
            offerTypeDrawable = activeInStoreAndOnline ? AppCompatResources.getDrawable(this.offerIcon.getContext(), R.drawable.icon_instore_online) : offerTypeSingleDrawable;

            // Only the icon, the offer-type text and the two visibilities are written. txtStatus
            // and imgOfferDetailsLink are left untouched by this binding.
            ImageViewBindingAdapter.setImageDrawable(this.offerIcon, offerTypeDrawable);
            this.txtIntro.setVisibility(txtIntroVisibility);
            TextViewBindingAdapter.setText(this.txtOfferType, offerTypeText);
            this.txtSummary.setVisibility(txtSummaryVisibility);
        }
    }
    /**
     * Starts at -1 with every bit set, but invalidateAll in the constructor replaces this with 0x2
     * before any pass runs.
     */
    private  long mDirtyFlags = -1L;
}
