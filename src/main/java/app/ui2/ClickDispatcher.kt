/*
 * Routes every click through one listener whose integer kind picks a branch, and casts target and
 * payload to the types that branch needs. A kind that is paired with objects of other types throws
 * at click time, not at construction. Kinds 0 to 15 have their own branches, and any other value
 * falls to the else branch. The branches range from payment analytics, message footers and sheet
 * state to consent screens, switch selection, consent updates, button forwarding and annotation
 * clicks.
 */
package app.ui2

import android.os.Bundle
import android.view.View
import com.brightcove.player.interactivity.models.OnClick
import com.brightcove.player.interactivity.view.AnnotationImageView
import com.brightcove.player.interactivity.view.AnnotationTextView
import com.brightcove.player.interactivity.view.AnnotationTransparentView
import com.lansano.otpublishers.headless.UI.adapter.B_2
import com.lansano.otpublishers.headless.UI.adapter.C_2
import com.lansano.otpublishers.headless.UI.adapter.E_2
import com.lansano.otpublishers.headless.UI.adapter.K_2
import com.lansano.otpublishers.headless.UI.adapter.M_2
import com.lansano.otpublishers.headless.UI.adapter.i_2
import com.lansano.otpublishers.headless.UI.fragment.g_2
import com.lansano.otpublishers.headless.UI.fragment.o_2
import com.lansano.otpublishers.headless.UI.fragment.y_2
import com.urbanairship.iam.adapter.fullscreen.FullscreenActivity
import com.urbanairship.iam.adapter.modal.ModalActivity
import com.urbanairship.iam.view.InAppButtonLayout
import app.util.requireValue
import screens.HostActivity
import screens.ScreenFragment
import screens.ScreenTransaction
import messagecontent.FullscreenContent
import messagecontent.ModalContent
import messagebutton.MessageButton
import sheet.SheetController
import state.OneShotFlag
import org.json.JSONArray
import org.json.JSONObject

class ClickDispatcher(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // Any wrapped listener runs before tracking, and the nullable cast lets the target be
            // absent while the tap is still tracked with the provider's funding value.
            0 -> {
                val provider = payload as StoreFetchRequest
                (target as View.OnClickListener?)?.onClick(view)
                val fundingSource = provider.fundingType.value
                provider.analytics.track("payment-button:tapped", null, fundingSource)
            }
            // Kinds 1 and 2 pass the view and the content's footer to the activity's l method.
            1 -> (target as FullscreenActivity).l(view, (payload as FullscreenContent).footer)
            2 -> (target as ModalActivity).l(view, (payload as ModalContent).footer)
            // Kinds 3 and 4 run identical code: the controller is set to state 3 and the flag is
            // marked.
            3 -> {
                val advancedOption = target as OneShotFlag
                val toggle = payload as SheetController
                toggle.setState(3)
                // The check makes the flag a one-way switch: once set, later clicks leave it as it
                // is.
                if (!advancedOption.isSet) advancedOption.isSet = true
            }
            4 -> {
                val advancedOption = target as OneShotFlag
                val toggle = payload as SheetController
                toggle.setState(3)
                if (!advancedOption.isSet) advancedOption.isSet = true
            }
            // A new fragment is built on every click, with the tag stored in its arguments under
            // the key "string", two values copied from the holder and the nullable JSON payload
            // attached.
            5 -> {
                val holder = target as i_2
                val fragment = g_2()
                val args = Bundle()
                args.putString("string", "OT_IAB_ILLUSTRATION_DETAILS_TAG")
                fragment.W(args)
                fragment.t1 = holder.d
                fragment.x1 = payload as JSONObject?
                fragment.o1 = holder.k
                // The fragment is attached through the host activity's screen manager only when
                // y() returns false, and holder.l must be a HostActivity or the cast throws.
                if (!fragment.y()) {
                    val activity = (holder.l as HostActivity).getScreenManager()
                    val transaction = ScreenTransaction(activity)
                    transaction.attach(fragment)
                    fragment.c0(transaction, "OT_IAB_ILLUSTRATION_DETAILS_TAG")
                }
            }
            // Single selection across rows: the switch remembered from the previous click is
            // unchecked if present, then the payload's switch is checked and remembered for the
            // next click.
            6 -> {
                val adapter = target as C_2
                val switchCompat = adapter.g
                if (switchCompat != null) {
                    switchCompat.setChecked(false)
                }
                val switchCompat2 = (payload as B_2).v
                switchCompat2.setChecked(true)
                adapter.g = switchCompat2
            }
            // Kinds 7 to 9 pass the payload's a value to a callback field on the target adapter.
            7 -> (target as E_2).y.invoke((payload as com.lansano.otpublishers.headless.UI.DataModels.h).a)
            8 -> (target as K_2).z.invoke((payload as com.lansano.otpublishers.headless.UI.DataModels.h).a)
            9 -> (target as M_2).y.invoke((payload as com.lansano.otpublishers.headless.UI.DataModels.h).a)
            // The string cast is nullable, so a null l.b reaches the helper unchanged.
            10 -> {
                val fragment: ScreenFragment = target as com.lansano.otpublishers.headless.UI.fragment.e_2
                val property = payload as com.lansano.otpublishers.headless.UI.UIProperty.e_2
                com.lansano.otpublishers.headless.Internal.a_2.d(
                    fragment.requireHostContext(), property.l.b as String?
                )
            }
            // Both collections are cleared first so repeated clicks rebuild them instead of
            // growing them. Every item's id is added to the list, but only ids with a non-null
            // group lookup get a map entry, and a repeated group id replaces its earlier entry.
            11 -> {
                val fragment = target as o_2
                val canSellValue = (payload as com.lansano.otpublishers.headless.databinding.f_2).e.isChecked()
                val viewModel = fragment.j1.getValue() as com.lansano.otpublishers.headless.UI.viewmodel.d_2
                val sdkIds = viewModel.n
                sdkIds.clear()
                val idsByGroup = viewModel.o
                idsByGroup.clear()
                for (item in requireValue(viewModel.r)) {
                    sdkIds.add(item.a)
                    val id = item.a
                    val groupId = viewModel.l.e(id)
                    if (groupId != null) {
                        idsByGroup.put(groupId, sdkIds)
                    }
                }
                val sdk = viewModel.d
                if (sdk != null) {
                    // The ids are copied in list order into a JSONArray for the bulk update. That
                    // update is skipped when no sdk is present, yet viewModel.d() still runs.
                    val array = JSONArray()
                    for (sdkId in sdkIds) {
                        array.put(sdkId)
                    }
                    sdk.updateAllSDKConsentStatus(array, canSellValue)
                }
                viewModel.d()
            }
            // Same pattern for vendors: the local update needs a non-null sdk, while f() runs in
            // every case.
            12 -> {
                val fragment = target as y_2
                val canSellValue = (payload as com.lansano.otpublishers.headless.databinding.g_2).b.isChecked()
                val viewModel = fragment.j1.getValue() as com.lansano.otpublishers.headless.UI.viewmodel.e_2
                val sdk = viewModel.f
                if (sdk != null) {
                    sdk.updateAllVendorsConsentLocal(requireValue(viewModel.i), canSellValue)
                }
                viewModel.f()
            }
            13 -> {
                // The click is forwarded only when the layout's f is non-null. Otherwise it is
                // dropped silently.
                val layout = target as InAppButtonLayout
                val buttonInfo = payload as MessageButton
                val button = layout.f
                if (button != null) {
                    button.l(view, buttonInfo)
                }
            }
            // Kinds 14 and 15, and every other value, hand the click to the static helper of the
            // matching annotation view class, together with the OnClick target.
            14 -> AnnotationImageView.a(target as OnClick, payload as AnnotationImageView, view)
            15 -> AnnotationTextView.a(target as OnClick, payload as AnnotationTextView, view)
            else -> AnnotationTransparentView.a(target as OnClick, payload as AnnotationTransparentView, view)
        }
    }
}
