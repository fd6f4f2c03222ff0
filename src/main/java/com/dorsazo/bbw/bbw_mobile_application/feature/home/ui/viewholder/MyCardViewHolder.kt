/*
 * Builds the collapsible card header row in the home list. attachView wraps the bound root in a
 * MyCardAnimationHelper, starts it with its button disabled, and sets the arrow and content
 * description from the listener's shared myCardExpanded flag without animating. A tap on the top
 * holder flips that flag and animates the arrow. The same tap switches whether the barcode texts
 * are focusable and read by accessibility. Until attachView runs the helper is null, so taps do
 * nothing. dropView destroys the helper before the base teardown, and instances come only from
 * getInstance.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.common.view.MyCardAnimationHelper
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutModuleMyCardBinding

class MyCardViewHolder private constructor(view: View, context: Activity) : HeaderViewHolder(view, context) {
    /**
     * Nullable, so every use below is guarded with ?. or reached only once the helper exists.
     */
    private val binding : LayoutModuleMyCardBinding? = DataBindingUtil.bind(view)
    private var animationHelper: MyCardAnimationHelper? = null



    override fun attachView() {
        super.attachView()

        animationHelper = if (binding?.root != null) {
            MyCardAnimationHelper(activityContext, binding.root)
        } else {
            null
        }

        // Starting disabled means onTopHolderClicked ignores taps until the button is enabled
        // again.
        animationHelper?.setButtonEnabled(false)

        // A null listener counts as collapsed, so the card then shows the collapsed arrow and
        // description.
        if (headerActionListener?.myCardExpanded ?: false) {
            animationHelper?.flipArrowExpanded(false)
            binding?.topHolder?.contentDescription = activityContext.getString(R.string.cd_my_card_expanded)
        } else {
            animationHelper?.flipArrowCollapsed(false)
            binding?.topHolder?.contentDescription = activityContext.getString(R.string.cd_my_card_collapsed)
        }
        binding?.topHolder?.setOnClickListener{ onTopHolderClicked(it)}

        binding?.root?.let { headerActionListener?.checkForOnboardingInfo(it) }
    }

    override fun dropView() {
        animationHelper?.destroy()
        animationHelper = null
        super.dropView()
    }

    private fun onTopHolderClicked(view: View) {
        if (animationHelper?.getButtonEnable() == true) { // Ignore clicks while the helper has the button disabled.
            // Disabling before toggling means a second tap arriving while the arrow flips is
            // dropped rather than toggling back.
            animationHelper?.setButtonEnabled(false)
            if (headerActionListener?.myCardExpanded == true) {
                // binding is non-null here, because the helper is only created when binding.root
                // was non-null.
                binding!!.topHolder.contentDescription = activityContext.getString(R.string.cd_my_card_collapsed)
                binding.barcodeDescription.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                binding.barcodeText.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                binding.barcodeDescription.isFocusable = false
                binding.barcodeText.isFocusable = false

                headerActionListener?.myCardExpanded  = false
                animationHelper?.flipArrowCollapsed(true)
            } else {
                binding!!.topHolder.contentDescription = activityContext.getString(R.string.cd_my_card_expanded)
                binding.barcodeDescription.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                binding.barcodeText.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                binding.barcodeDescription.isFocusable = true
                binding.barcodeText.isFocusable = true

                headerActionListener?.myCardExpanded  = true
                animationHelper?.flipArrowExpanded(true)
            }
        }
    }

    companion object {

        @JvmStatic
        fun getInstance(inflater: LayoutInflater, parent: ViewGroup,context: Activity): MyCardViewHolder {
            // attachToRoot is false, so the row is inflated with the parent's layout params but
            // left for the list to attach.
            val view = inflater.inflate(R.layout.layout_module_my_card, parent, false)
            return MyCardViewHolder(view, context);
        }
    }
}
