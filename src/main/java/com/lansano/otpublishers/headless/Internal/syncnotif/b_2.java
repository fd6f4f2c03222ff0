/*
 * A Runnable that applies a ForegroundImageAdapter result to the sync notification views, using an
 * OTConfiguration. A status below 12 dismisses the notification with code 3 and nothing is bound.
 * Otherwise it calls onShow when the helper is enabled, binds every view from the item's data,
 * then sets the arrow icon.
 */
package com.lansano.otpublishers.headless.Internal.syncnotif;

import ui.SyncUiHelper;

import model.ForegroundImageAdapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.lansano.otpublishers.headless.R;

import org.json.JSONObject;

import notification.SyncNotificationController;

public final class b_2 implements Runnable {
    public final SyncUiHelper a;
    public final ForegroundImageAdapter b;
    public final SyncNotificationController c;
    public final CardView d;
    public final CardView e;
    public final TextView f;
    public final TextView g;
    public final Button h;
    public final ImageView i;
    public final ImageView j;
    public final OTConfiguration k;

    public b_2(SyncUiHelper uiHelper, ForegroundImageAdapter item, SyncNotificationController handler, CardView mainCard, CardView secondaryCard, TextView title, TextView description, Button actionBtn, ImageView topLeftIcon, ImageView arrow, OTConfiguration configuration) {
        this.a = uiHelper;
        this.b = item;
        this.c = handler;
        this.d = mainCard;
        this.e = secondaryCard;
        this.f = title;
        this.g = description;
        this.h = actionBtn;
        this.i = topLeftIcon;
        this.j = arrow;
        this.k = configuration;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SyncUiHelper uiHelper = this.a;
        ForegroundImageAdapter item = this.b;
        int status = item.status;
        SyncNotificationController handler = this.c;
        // With status 11 the notification is dismissed and the method returns. With status 12 or
        // more, binding goes ahead.
        if (status < 12) {
            handler.dismiss(3);
            return;
        }
        // onShow runs before the views are bound, and only when the helper's enabled flag is set.
        if (uiHelper.enabled) {
            handler.onShow();
        }
        // item.data must be a JSONObject; any other type fails the cast with a ClassCastException.
        SyncUiHelper.bindViewsWithConfiguration(this.d, this.e, this.f, this.g, this.h, this.i, this.j, (JSONObject) item.data, this.k);
        // This runs after binding, which is also given the arrow view, so this drawable replaces
        // any image the binding put on the arrow.
        this.j.setImageResource(R.drawable.ot_arrow_right_test);
    }
}
