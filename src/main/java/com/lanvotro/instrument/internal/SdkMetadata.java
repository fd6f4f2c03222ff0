package com.lanvotro.instrument.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Date;

import org.json.JSONArray;

public final class SdkMetadata implements SdkInfo {

    private static final int RELEASE_BUILD = 146; // sdk release build
    private static final String BUILD_TIMESTAMP = "1745525154";
    private static final String BUILD_HASH = "dd58b3dd";

    @Override
    public final String getSdkVersion() {
        return "2.7.0";
    }

    @Override
    public final String getSdkBuildNumber() {
        return Integer.toString(RELEASE_BUILD);
    }

    @Override
    public final String getBuildHash() {
        return BUILD_HASH;
    }

    @Override
    public final String getBuildTimestamp() {
        return BUILD_TIMESTAMP;
    }

    @Override
    public final String getReleaseVersion() {
        // While Flutter init is pending, the Flutter-supplied name replaces the native version.
        return FlutterChannelHandler.pendingInit ? sdkName : "2.7.0";
    }

    @Override
    public final String getBuildInfo() {
        // The stored timestamp is in seconds; Date expects milliseconds.
        final long timestamp = Long.parseLong(BUILD_TIMESTAMP) * 1000; // to ms
        return BUILD_HASH + " " + new Date(timestamp).toString() + " release";
    }

    @Override
    public final String getSdkName() {
        return sdkName;
    }

    private static String readAppLabel(Context context) {
        String label = "";
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo.labelRes == 0) {
                // With no label resource the plain label is used; a null here throws and is
                // caught, leaving the empty label.
                label = applicationInfo.nonLocalizedLabel.toString();
            } else {
                label = context.getApplicationContext().getString(applicationInfo.labelRes);
            }
        } catch (Exception ignored) {
        }

        // Labels with characters outside letters, digits, underscore, space and - ! ( ) ? : become
        // "App", including labels that failed to load.
        if (!label.matches("^[a-zA-Z_0-9 \\- \\! \\( \\) \\? \\:]+")) {
            label = "App";
        }
        return label;
    }

    private final String packageName, versionCode, versionName, appLabel;
    private final String sdkName;

    public SdkMetadata(Context context) {
        final PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is expected to exist, so a lookup failure aborts construction.
            throw new RuntimeException(e);
        }

        this.versionName = packageInfo != null ? packageInfo.versionName : "";
        this.versionCode = packageInfo != null ? Integer.toString(packageInfo.versionCode) : "";
        this.packageName = packageInfo != null ? packageInfo.packageName : "";

        // Captured once here, so later changes to the Flutter version are not seen by getSdkName.
        this.sdkName = FlutterChannelHandler.version;

        this.appLabel = readAppLabel(context);
    }

    @Override
    public final String getAppVersionName() {
        return versionName;
    }

    @Override
    public final String getAppVersionCode() {
        return versionCode;
    }

    @Override
    public final String getPackageName() {
        return packageName;
    }

    @Override
    public final String getAppLabel() {
        return appLabel;
    }

    @Override
    public final JSONArray getCapabilities() {
        JSONArray result = new JSONArray();
        result.put("a");
        // The "f" entry is added only when a Flutter version is set; "a" is always present.
        if (!StringUtils.isBlank(FlutterChannelHandler.version)) {
            result.put("f"); // if flutter
        }
        return result;
    }
}
