/*
 * A callback contract for scroll toggling and for autoplay video play/pause and unmute events, by
 * item position.
 */
package com.dorsazo.bbw.bbw_mobile_application.revealanimation

interface ModuleListener {
  fun updateScroll(isScroll: Boolean)
    fun onAutoPlayVideoPlayPauseClicked(position: Int)
    fun onAutoPlayVideoUnmuted(isUnmuted: Boolean, adapterPosition: Int)
}
