/*
 * Holds only the BindingBuildInfo annotation, a marker for data binding processing.
 */
package com.dorsazo.bbw.bbw_mobile_application;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
