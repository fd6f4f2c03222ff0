/*
 * A click listener that opens the preference center UI on the stored host activity with the stored
 * configuration, then dismisses the sync notification with code 3.
 */
package com.lansano.otpublishers.headless.Internal.syncnotif;

import android.view.View;

import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import notification.SyncNotificationController;

import screens.HostActivity;

public final class a_2 implements View.OnClickListener {
    /**
     * Selects the switch branch; case 0 and the default branch run the same steps.
     */
    public final int a;
    public final OTPublishersHeadlessSDK b;
    public final HostActivity c;
    public final OTConfiguration d;
    public final SyncNotificationController e;

    public a_2(OTPublishersHeadlessSDK sdk, HostActivity activity, OTConfiguration configuration, SyncNotificationController controller, int variant) {
        this.a = variant;
        this.b = sdk;
        this.c = activity;
        this.d = configuration;
        this.e = controller;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every variant opens the preference center and closes the notification.
        switch (this.a) {
            case 0:
                // The preference center is requested before the notification is dismissed. Both
                // calls happen on the click thread.
                this.b.showPreferenceCenterUI(this.c, this.d);
                this.e.dismiss(3);
                break;
            default:
                this.b.showPreferenceCenterUI(this.c, this.d);
                this.e.dismiss(3);
                break;
        }
    }
}
