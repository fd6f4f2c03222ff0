/*
 * Holds the views of one purpose row, each looked up once in init from itemView. This lets the
 * listeners in this package, such as ConsentToggleListener and ParentGroupClickListener, read and
 * restyle the row's switches without repeated findViewById calls. Each lookup is cast to a
 * non-null type, so if the layout lacks an id, findViewById returns null and the cast throws. The
 * row layout must therefore contain every one of these views.
 */
package com.lansano.otpublishers.headless.cmp.ui.adapters

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.R

class PurposeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @JvmField
    val iabIllustration: TextView
    @JvmField
    val consentText: TextView
    @JvmField
    val legitIntText: TextView
    @JvmField
    val subGroupName: TextView
    @JvmField
    val vendorCount: TextView
    @JvmField
    val subGroupDesc: TextView
    @JvmField
    val alwaysActiveText: TextView
    @JvmField
    val alwaysActiveTextNonIab: TextView
    /**
     * Read by ConsentToggleListener mode 0 and ParentGroupClickListener mode 1.
     */
    @JvmField
    val consentToggle: SwitchCompat
    /**
     * Read by ParentGroupClickListener mode 0 and by the else branch of ConsentToggleListener.
     */
    @JvmField
    val legitIntToggle: SwitchCompat
    /**
     * Read by ConsentToggleListener mode 1 and by the else branch of ParentGroupClickListener.
     */
    @JvmField
    val consentToggleNonIab: SwitchCompat
    @JvmField
    val itemDivider: View
    @JvmField
    val groupNameLayout: LinearLayout

    init {
        val illustrationView = itemView.findViewById<View>(R.id.view_iab_illustration)
        iabIllustration = illustrationView as TextView
        val consentView = itemView.findViewById<View>(R.id.tv_consent)
        consentText = consentView as TextView
        val legitIntView = itemView.findViewById<View>(R.id.tv_legit_Int)
        legitIntText = legitIntView as TextView
        val subGroupNameView = itemView.findViewById<View>(R.id.sub_group_name)
        subGroupName = subGroupNameView as TextView
        // This lookup and the one for alwaysActiveTextNonIab use raw numeric ids instead of R.id
        // constants. The layout must still contain views carrying those ids, or the cast fails.
        val vendorCountView = itemView.findViewById<View>(2131362649)
        vendorCount = vendorCountView as TextView
        val subGroupDescView = itemView.findViewById<View>(R.id.sub_group_desc)
        subGroupDesc = subGroupDescView as TextView
        val alwaysActiveView = itemView.findViewById<View>(R.id.alwaysActiveTextChild)
        alwaysActiveText = alwaysActiveView as TextView
        val alwaysActiveNonIabView = itemView.findViewById<View>(2131361909)
        alwaysActiveTextNonIab = alwaysActiveNonIabView as TextView
        val consentToggleView = itemView.findViewById<View>(R.id.consent_toggle)
        consentToggle = consentToggleView as SwitchCompat
        val legitIntToggleView = itemView.findViewById<View>(R.id.legitInt_toggle)
        legitIntToggle = legitIntToggleView as SwitchCompat
        val consentToggleNonIabView = itemView.findViewById<View>(R.id.consent_toggle_non_iab)
        consentToggleNonIab = consentToggleNonIabView as SwitchCompat
        val dividerView = itemView.findViewById<View>(R.id.item_divider)
        // The divider is stored without a cast, so any view type is accepted for it.
        itemDivider = dividerView
        val groupNameLayoutView = itemView.findViewById<View>(R.id.group_name_layout)
        groupNameLayout = groupNameLayoutView as LinearLayout
    }
}
