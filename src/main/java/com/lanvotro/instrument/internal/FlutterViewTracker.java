package com.lanvotro.instrument.internal;

import android.view.View;

import io.flutter.embedding.android.FlutterView;

public final class FlutterViewTracker extends ViewTracker {

    public FlutterViewTracker(View view) {
        super(view);

        // The cast assumes this tracker is only built for a FlutterView; any other view throws
        // ClassCastException.
        QuantumCore.getInstance().getFlutterHandler().attachView((FlutterView) view);
    }
}
