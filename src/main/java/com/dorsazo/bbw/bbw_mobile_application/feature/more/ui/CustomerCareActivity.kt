/*
 * Shows the customer care screen from a data-binding layout and hands the view model to that
 * layout as its listener. It then reacts to two view model events: dialer events with a non-null
 * string go to openUrl, and policy events open the web view screen titled with the policy string.
 * The toolbar title is set in onPostCreate, which runs after onCreate has called setupToolbar.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.more.ui

import android.os.Bundle
import androidx.activity.viewModels
import com.dorsazo.bbw.bbw_mobile_application.common.app.BaseActivity
import com.dorsazo.bbw.R
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.databinding.ActivityCustomerCareBinding as CustomerCareBinding
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.ViewModelProviderFactory as AppViewModelFactory
import j4.Navigator
import com.dorsazo.bbw.bbw_mobile_application.feature.more.viewmodel.CustomerCareVewModel as CustomerCareViewModel

class CustomerCareActivity : BaseActivity() {

    /**
     * Built lazily by the app's factory, so it is first created when onCreate assigns it to the
     * binding, after super.onCreate.
     */
    private val viewModel: CustomerCareViewModel by viewModels { AppViewModelFactory(BBWApplication.getInstance()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val customerCareBinding = CustomerCareBinding.inflate(layoutInflater)
        setContentView(customerCareBinding.root)
        customerCareBinding.viewModelListener = viewModel
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // refresh the views.
        customerCareBinding.lifecycleOwner = this
        setupToolbar(customerCareBinding.topBrandedBar.txtHeading)


        /** Set up Observers on view model.*/

        viewModel.dialerNumberClickEvent.observe(this) { url ->
            url?.let {
                // Null values are dropped here, so handleLink always gets a non-null string.
                handleLink(url)
            }
        }
        viewModel.policyClickEvent.observe(this) {
            // openWebView takes a nullable url, so the event value is passed on with no null
            // check.
            openWebView(it)
        }

    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        toolbarController.setTitle("Customer Care")
    }

    private fun handleLink(url: String) {
        openUrl(url)
    }

    private fun openWebView(url: String?) {
        Bundle().apply {
            // The url goes under the relative-url key, and the title comes from the policy_text
            // string resource.
            putString("EXTRA_URL_RELATIVE", url)
            putString("EXTRA_TOOLBAR_TITLE", getString(R.string.policy_text))
            Navigator.navigateTo(this@CustomerCareActivity, "ACTIVITY_WEB_VIEW", this, 2)
        }

    }

}
