/*
 * Shows one store's details from a store object passed in the launching intent, and closes at once
 * if the intent carries none. onCreate reads the store, fills every text field and wires the click
 * listeners. onPostCreate then builds accessibility descriptions from the button labels, so it
 * must run after onCreate has set those labels. onClick is the single handler: it closes the
 * screen or the whole task, or hands a dial or map URI to the Navigator.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.store.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import com.dorsazo.bbw.bbw_mobile_application.common.app.BaseActivity
import com.dorsazo.bbw.bbw_mobile_application.databinding.ActivityStoreDetailsBinding as StoreDetailsBinding
import com.dorsazo.bbw.R
import com.alvenia.libs.foundationkit.utils.LBFAndroidUtils as KeyboardUtils
import com.dorsazo.bbw.bbw_mobile_application.api.stores.model.StoreItem as Store
import j4.Navigator
import m4.HtmlTextUtils
import java.text.DecimalFormat
import java.text.NumberFormat

class StoreDetailsActivity : BaseActivity(), View.OnClickListener {

    private var binding: StoreDetailsBinding? = null
    private var store: Store? = null
    /**
     * The pattern keeps at least one integer digit and exactly two decimals, so 3.456 formats as
     * "3.46" and 0.5 as "0.50".
     */
    private val distanceFormat: NumberFormat = DecimalFormat("#0.00")

    companion object {
        // The "STORE_ITEM" key must match the key onCreate reads with getParcelableExtra.
        fun createArguments(storeItem: Store): Bundle = Bundle().apply {
            putParcelable("STORE_ITEM", storeItem)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_store_details)

        intent?.let {
            store = it.getParcelableExtra("STORE_ITEM")
        }

        // Without a store every field below would be blank, so the activity finishes before any
        // text is bound.
        if (store == null) {
            finish()
            return
        }
        binding?.txtHeader?.setText(R.string.store_details)
        binding?.txtStoreName?.text = store?.storeName

        // White Barn stores ("WBC") use their own distance label
        val distanceUnit =
            if (store?.storeType?.getOrNull(0) == "WBC")
                R.string.distance_white_barn else R.string.distance_store

        // The chosen string resource gets the formatted distance and the unit as its two format
        // arguments.
        binding?.txtStoreTypeAndDistance?.text = getString(
            distanceUnit,
            distanceFormat.format(store?.distance),
            store?.distanceUnit
        )
        binding?.txtStreetAddress?.text = HtmlTextUtils.formatText(store?.address1)
        // The txt_state resource combines city, state code and postal code in its own argument
        // order.
        binding?.txtState?.text = (getString(
            R.string.txt_state,
            HtmlTextUtils.formatText(store?.city),
            store?.stateCode,
            store?.postalCode
        ))

        binding?.txtMarketingMsg?.text = HtmlTextUtils.fromHtml(store?.storeEvents)
        binding?.txtHoursHeader?.setText(R.string.store_hours)
        binding?.txtHours?.text = HtmlTextUtils.fromHtml(store?.storeHours)
        binding?.btnCall?.text = getString(R.string.call_store_details) + store?.phone
        binding?.btnMap?.text = getString(R.string.directions)

        binding?.btnCall?.setOnClickListener(this)
        binding?.btnMap?.setOnClickListener(this)

        increaseTouchArea(binding?.btnBack)
        binding?.btnBack?.setOnClickListener(this)
        increaseTouchArea(binding?.btnClose)
        binding?.btnClose?.setOnClickListener(this)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        updateContentDescriptions()
    }

    /**
     * Returns a geo URI only when both coordinates are nonzero, and null otherwise. For example,
     * latitude 40.1, longitude -83.0 and name "Easton" give "geo:40.1,-83.0?q=Easton".
     */
    private fun buildMapUri() : String? {
        var mapUri : String? = null
        store?.let {
            if (it.latitude != 0.0 && it.longitude != 0.0) {
                val lat = it.latitude.toString()
                val lng = it.longitude.toString()
                val title = it.storeName
                mapUri = String.format("geo:%1\$s,%2\$s?q=%3\$s", lat, lng, title)
            }
        }
        return mapUri
	}

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnClose -> {
                // Close ends this activity and the ones below it in the same affinity, while Back
                // ends only this one.
                finishAffinity()
                return
            }
            R.id.btnBack -> {
                finish()
                return
            }
            R.id.btnCall -> {
                analyticsTracker.trackCustomEvent("Call Store")
                Navigator.startExternalActivity(this, "ACTION_DIAL", "tel:" + store?.phone, false)
            }
            R.id.btnMap -> {
                analyticsTracker.trackCustomEvent("Store Directions")
                binding?.btnMap?.showLoading()
                val mapUri = buildMapUri()
                // The map is launched only when buildMapUri produced a URI, and the button's
                // loading state is stopped after the launch call.
                if (!TextUtils.isEmpty(mapUri)) {
                    Navigator.startExternalActivity(this, "ACTION_VIEW", mapUri, false)
                    binding?.btnMap?.stopLoading()
                }
            }
        }
    }

    /**
     * Each button's description is the cd_button_text format filled with that button's current
     * label text, so it reflects the text set in onCreate.
     */
    private fun updateContentDescriptions() {
        binding?.btnBack?.contentDescription = getString(R.string.cd_general_back)
        binding?.btnClose?.contentDescription = getString(R.string.cd_general_close)
        binding?.btnCall?.let {
            it.contentDescription = String.format(
                getString(R.string.cd_button_text),
                binding?.btnCall?.textView?.text
            )
        }
        binding?.btnMap?.let {
            it.contentDescription = String.format(
                getString(R.string.cd_button_text),
                binding?.btnMap?.textView?.text
            )
        }
    }
}
