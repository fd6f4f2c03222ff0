package com.dorsazo.bbw.bbw_mobile_application.revealanimation.widgets

/**
 * Percent of completion of scratching the view
 */
const val percent = 0.1
