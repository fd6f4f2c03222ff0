package com.alvenia.libs.formui.edittext;

/**
 * Told by an LBAFormEditText when its biometrics icon is tapped. The field fires
 * onBioMetricsFired, which the screens receive as onBioMetricsIconClicked.
 */
public interface BioMetricsListener {
    void onBioMetricsIconClicked();

    default void onBioMetricsFired() {
        onBioMetricsIconClicked();
    }
}
