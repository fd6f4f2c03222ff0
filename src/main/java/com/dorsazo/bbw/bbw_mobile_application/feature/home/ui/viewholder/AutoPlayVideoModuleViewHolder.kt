/*
 * Plays a module's body link as a muted, looping ExoPlayer video inside the block image item
 * layout, but only when the link's click behaviour is "Video Link" and a connection was available
 * at attach time; otherwise the plain body link view is shown. attachView works out the connection
 * and link type, then showVideoForLink builds the URI and preparePlayer creates the player or
 * reuses the current one. Visibility, reveal and image-load callbacks then resume or stop
 * playback. The playback position and the paused flag live on the module item as autoPlayBuffPos
 * and autoPlayPaused, so they survive the view being hidden and can be copied in from elsewhere.
 * Unmuting restores the saved volume and takes transient audio focus, muting zeroes the volume and
 * gives focus back, and dropView releases both the player and the focus.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder

import android.app.Activity
import android.content.Context
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAModuleItem
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAModuleLink
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBARevealAnimation
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.app.BaseActivity
import com.dorsazo.bbw.bbw_mobile_application.common.config.ApplicationConfig
import com.dorsazo.bbw.bbw_mobile_application.common.utils.VideoEventMethods
import com.dorsazo.bbw.bbw_mobile_application.common.view.helper.UIHelper
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutModuleAutoPlayVideoViewBinding
import com.dorsazo.bbw.bbw_mobile_application.revealanimation.widgets.ScratchImageView
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import kotlin.math.max

/**
 * The base item view is inflated from the block image layout with attachToParent false, leaving
 * the caller to add it; instances are created only through getInstance.
 */
class AutoPlayVideoModuleViewHolder private constructor(
    inflater: LayoutInflater,
    itemView: ViewGroup,
    context: Activity
) : BlockImageItemViewHolder(
    inflater.inflate(
        R.layout.layout_module_block_image_item_view,
        itemView,
        false
    ), context
) {

    /**
     * Inflated with attachToParent true, so the video layout becomes a child of the base binding's
     * exoPlayerContainer; it is declared above the init block so it already exists when
     * applyTextStyles runs.
     */
    private val autoPlayBinding: LayoutModuleAutoPlayVideoViewBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_module_auto_play_video_view,
            this.binding?.exoPlayerContainer,
            true
        )

    init {
        // Properties declared below this block are initialized only after it runs, so
        // applyTextStyles must not depend on them.
        applyTextStyles()
    }

    /**
     * Null until preparePlayer builds it, and set back to null by releasePlayer, which is why
     * every use goes through a null check.
     */
    private var exoPlayer: SimpleExoPlayer? = null
    /**
     * Captured once in attachView and not refreshed afterwards, so the video-or-link decision
     * holds until the item is attached again.
     */
    private var connectionAvailable = false
    private var isVideoLink = false
    private var bodyLink: LBAModuleLink? = null
    /**
     * Changed only by playOrPause; taps handled by onPlayPauseClick call play and pause directly
     * and leave it as it was.
     */
    private var playing = false
    fun isPlaying() = playing
    /**
     * The player's volume as it was when the player was first built, saved before preparePlayer
     * forces it to 0; it is restored on unmute.
     */
    var currentVolume:Float? = null
    var isUnmuted = false
    /**
     * Non-null exactly while focus has been requested and not yet abandoned, so abandonAudioFocus
     * knows what to hand back.
     */
    private var audioFocusRequest: AudioFocusRequest? = null


    /**
     * Resumes only a video that is already prepared and revealed: it seeks to the saved position
     * and plays unless the user paused it. A null autoPlayPaused counts as not paused.
     */
    override fun viewVisible() {
        super.viewVisible()

        if(isVideoLink && connectionAvailable){
            if(exoPlayer != null && isRevealedOrNormalModule()){
                lbaModuleItem?.autoPlayBuffPos?.let {
                    exoPlayer?.seekTo(it)
                }
                exoPlayer?.playWhenReady = lbaModuleItem?.autoPlayPaused != true
            }
        }
    }

    /**
     * resumePlayback runs setupBodyLink first; for shake-to-reveal the item may still be
     * unclickable from before the reveal, so clicking is switched back on afterwards.
     */
    override fun onTapOrShakeReveal() {
        resumePlayback()
        if(lbaModuleItem?.revealAnimation?.animationType == LBARevealAnimation.AnimationType.SHAKE_TO_REVEAL && !itemView.isClickable){
            itemView.isClickable = true
        }
    }

    /**
     * Saves the current position, clamped to at least 0, before stopping, so viewVisible and
     * resumePlayback can continue from there; the player stays prepared.
     */
    override fun viewHidden() {
        super.viewHidden()

        if(isVideoLink && exoPlayer != null){
            lbaModuleItem?.autoPlayBuffPos = max(0L, exoPlayer?.contentPosition ?: 0L)
            exoPlayer?.playWhenReady = false
        }
    }

    override fun onRevealed(iv: ScratchImageView) {
        super.onRevealed(iv)
        resumePlayback()
    }

    override fun allImagesSuccess() {
        super.allImagesSuccess()

        //Even if have loaded it shouldn't load the player until revealed
        if(lbaModuleItem?.let { presenter.isRevealed(it) } == true){
            resumePlayback()
        }
    }

    /**
     * The connection and link type must be set before showVideoForLink, since both gate it.
     * Modules that are not yet revealed get no video here; it starts later from
     * overlayImageSetOnView, onRevealed or allImagesSuccess.
     */
    override fun attachView(moduleItem: LBAModuleItem?) {
        super.attachView(moduleItem)



        connectionAvailable = BBWApplication.application.connectivityMonitor.isConnectionAvailable()

        bodyLink = moduleItem?.let { findBodyLink(it) }

        isVideoLink = isVideoLinkType(bodyLink)

        if(bodyLink != null && isRevealedOrNormalModule()){
            showVideoForLink(bodyLink)
            moduleItem?.let {
                setPlayPauseClickListener(it)
            }
        }
    }

    /**
     * Releasing the player does not give back audio focus on its own, so focus is abandoned as
     * well.
     */
    override fun dropView() {
        super.dropView()

        releasePlayer()
        abandonAudioFocus()
    }

    /**
     * Uses the bodyLink stored by attachView; preparePlayer reuses the existing player if there is
     * one.
     */
    override fun overlayImageSetOnView() {
        super.overlayImageSetOnView()
        showVideoForLink(bodyLink)
    }

    /**
     * Without a video link or a connection, the player container is hidden and the normal body
     * link is shown instead. Otherwise the container fades in, the link fades out and the loading
     * view is destroyed before the player is prepared.
     */
    private fun showVideoForLink(bodyLink:LBAModuleLink?) {
        if(!isVideoLink || !connectionAvailable){
            binding?.exoPlayerContainer?.visibility = View.GONE
            binding?.moduleBodyLink?.visibility = View.VISIBLE
            return
        }

        binding?.exoPlayerContainer?.let { fadeViewIn(it) }
        binding?.moduleBodyLink?.let { fadeViewOut(it) }

        destroyLoadView()

        bodyLink?.href?.apply {
            // Any href beginning with "http", which includes "https", is used as it is; other
            // hrefs are appended to the environment's baseImageUrl with no separator added. Either
            // way only spaces are escaped, so "a b.mp4" becomes "a%20b.mp4".
            val uri = if(startsWith("http")) {
                Uri.parse(replace(" ", "%20"))
            } else {
                Uri.parse((ApplicationConfig.getSavedEnvironment(context).baseImageUrl+this).replace(" ", "%20"))
            }

            preparePlayer(uri)
        }
    }

    /**
     * Setting autoPlayPaused keeps the video paused across later viewVisible and resumePlayback
     * calls, which both check this flag.
     */
    private fun pause(){
        binding?.playPauseLayout?.pauseAndPlay?.setImageResource(R.drawable.ic_video_play)
        binding?.playPauseLayout?.pauseAndPlay?.announceForAccessibility(context.getString(R.string.cd_play_btn_detail))
        moduleItem?.let { moduleItem ->
            moduleItem.autoPlayPaused = true
        }
        exoPlayer?.playWhenReady = false
    }

    /**
     * Clearing autoPlayPaused lets viewVisible and resumePlayback start playback again after the
     * view is hidden.
     */
    private fun play(){
        binding?.playPauseLayout?.pauseAndPlay?.setImageResource(R.drawable.ic_video_pause)
        binding?.playPauseLayout?.pauseAndPlay?.announceForAccessibility(context.getString(R.string.cd_pause_btn_detail))
        moduleItem?.autoPlayPaused = false
        exoPlayer?.playWhenReady = true
    }

    /**
     * Rewires the click handlers, then plays from the saved position unless the user paused; it
     * never creates a player, so it has no effect on playback before preparePlayer has run.
     */
    private fun resumePlayback(){
        val page = itemView

        setupBodyLink(page)
        lbaModuleItem?.let {
            setPlayPauseClickListener(it)
        }

        if(exoPlayer != null && lbaModuleItem?.autoPlayPaused != true) {
           lbaModuleItem?.autoPlayBuffPos?.let {
               exoPlayer?.seekTo(it)
           }

            exoPlayer?.playWhenReady = true
        }
    }

    /**
     * Called when buffering ends; the icon reflects the saved paused flag rather than the player's
     * current state.
     */
    private fun updatePlayPauseArea(){

        if(!isVideoLink || !connectionAvailable) {
            binding?.playPauseLayout?.playPauseArea?.visibility = View.GONE
            return
        }
        binding?.playPauseLayout?.playPauseArea?.visibility = View.VISIBLE
        if(lbaModuleItem?.autoPlayPaused == true){
            binding?.playPauseLayout?.pauseAndPlay?.setImageResource(R.drawable.ic_video_play)

        } else {
            binding?.playPauseLayout?.pauseAndPlay?.setImageResource(R.drawable.ic_video_pause)
        }
        binding?.playPauseLayout?.pauseAndPlay?.let { setContentDescription(it) }
    }


    override fun showLoading() {
        // With a connection the player's own loading indicator, driven by onLoadingChanged,
        // replaces the base loading UI; the same rule applies to the two overrides below.
        if(!connectionAvailable) super.showLoading()
    }

    override fun showDelayedLoading() {
        if(!connectionAvailable) super.showDelayedLoading()
    }

    override fun showError() {
        if(!connectionAvailable) super.showError()
    }

    /**
     * All three CTA buttons stay hidden for this module, though the first CTA's link is still read
     * by onBodyLinkClick.
     */
    override fun setUpLinkCtas() {
        binding?.cta1?.visibility = View.GONE
        binding?.cta2?.visibility = View.GONE
        binding?.cta3?.visibility = View.GONE
    }

    /**
     * Copies paused state and position from another item for the same module and applies them to
     * the player. The seek happens even when the item is paused, so the frame matches. Resuming
     * notifies the listener; pausing also mutes.
     */
    fun setAutoPlayUpdates(autoModule:LBAModuleItem){
        lbaModuleItem?.autoPlayPaused = autoModule.autoPlayPaused
        lbaModuleItem?.autoPlayBuffPos = autoModule.autoPlayBuffPos
        if(exoPlayer != null) exoPlayer?.playWhenReady = lbaModuleItem?.autoPlayPaused != true
        exoPlayer?.seekTo(autoModule.autoPlayBuffPos)

        if(lbaModuleItem?.autoPlayPaused != true){
            moduleListener?.onAutoPlayVideoPlayPauseClicked(adapterPosition)
            binding?.playPauseLayout?.pauseAndPlay?.setImageResource(R.drawable.ic_video_pause)
        } else {
            muteOrUnmute(false)
            binding?.playPauseLayout?.pauseAndPlay?.setImageResource(R.drawable.ic_video_play)
        }
    }


    private fun findBodyLink(moduleItem:LBAModuleItem) = moduleItem.bodyLink?.link

    /**
     * When the player is reused, listeners are not added again, so repeated calls do not stack
     * duplicate callbacks.
     */
    private fun preparePlayer(contentUri:Uri){

        // Captured before the player is built so the rest of the method can tell a fresh player
        // from a reused one.
        val isNewPlayer = exoPlayer == null
        if(exoPlayer == null){
            exoPlayer = SimpleExoPlayer.Builder(context).build()
        }

        exoPlayer?.takeIf { isNewPlayer }?.addListener(object : VideoEventMethods() {

            // While buffering, the spinner replaces the play/pause area; when buffering ends, the
            // area comes back only for revealed or normal modules.
            override fun onLoadingChanged(isLoading: Boolean) {
                if(isLoading){
                    binding?.playPauseLayout?.imgLoading?.visibility = View.VISIBLE
                    binding?.playPauseLayout?.imgLoading?.startLoadAnimation()
                    if(binding?.playPauseLayout?.playPauseArea?.visibility == View.VISIBLE){
                        binding?.playPauseLayout?.playPauseArea?.visibility = View.GONE
                    }
                } else {
                    binding?.playPauseLayout?.imgLoading?.visibility = View.GONE
                    binding?.playPauseLayout?.imgLoading?.stopLoadAnimation()
                    if(isRevealedOrNormalModule()){
                        updatePlayPauseArea()
                    }
                }
            }
            override fun onTracksChanged(tracks: Tracks) {
                // Rebuilt as a TrackGroupArray so the groups can be walked by index.
                val trackGroups = TrackGroupArray(*tracks.groups.map { it.mediaTrackGroup }.toTypedArray())
                if (trackGroups.isEmpty) {
                    return
                }
                for (groupIndex in 0 until trackGroups.length) {
                    val group = trackGroups[groupIndex]
                    for (trackIndex in 0 until group.length) {
                        val mimeType = trackGroups[groupIndex].getFormat(trackIndex).sampleMimeType
                        if (mimeType != null) {
                            // Any track whose sample MIME type contains "audio" reveals the mute
                            // button; videos without audio keep it hidden, as set in
                            // setUpViewParams.
                            if(mimeType.contains("audio")){

                                // The video has an audio track, so offer the mute toggle
                                autoPlayBinding.muteUnmuteBtn.visibility = View.VISIBLE
                                // The tag starts at ic_mute to match the volume of 0 set below;
                                // onMuteUnmuteClick reads this tag to decide which way to toggle.
                                autoPlayBinding.muteUnmuteBtn.tag = R.drawable.ic_mute
                                (context as? BaseActivity)?.increaseTouchArea(autoPlayBinding.muteUnmuteBtn, R.dimen.bbw_size_16dp)
                                autoPlayBinding.muteUnmuteBtn.setOnClickListener(onMuteUnmuteClick(this@AutoPlayVideoModuleViewHolder))
                            }
                        }
                    }
                }
            }
        })

        val mediaSource = BBWApplication.application.getMediaSourceFactory().createMediaSource(MediaItem.fromUri(contentUri))

        exoPlayer?.takeIf { isNewPlayer }?.addAnalyticsListener(object : VideoEventMethods() {
            override fun onVideoSizeChanged(
                eventTime: AnalyticsListener.EventTime,
                width: Int,
                height: Int,
                unappliedRotationDegrees: Int,
                pixelWidthHeightRatio: Float
            ) {
                // Height of the video when scaled to the full window width
                lbaModuleItem?.autoPlayVideoHeight = ((height.toFloat() / width) * windowWidth).toInt()
            }
        })

        autoPlayBinding.exoPlayerView.setShutterBackgroundColor(ContextCompat.getColor(context, R.color.app_bg_grey))

        // The player is prepared paused, muted and looping a single item, and starts at the saved
        // position if there is one; the callers above set playWhenReady later.
        mediaSource?.let {
            exoPlayer?.prepare(it)
            exoPlayer?.playWhenReady = false
            // Only a new player's volume is saved, so reusing a player that was already zeroed
            // cannot overwrite the saved volume with 0.
            if(isNewPlayer) currentVolume = exoPlayer?.volume
            exoPlayer?.volume = 0f
            exoPlayer?.repeatMode = Player.REPEAT_MODE_ONE
            lbaModuleItem?.autoPlayBuffPos?.let { position ->
                exoPlayer?.seekTo(position)
            }
            autoPlayBinding.exoPlayerView.player = exoPlayer
        }


        if(isRevealedOrNormalModule()){
            binding?.playPauseLayout?.pauseAndPlay?.setImageResource(R.drawable.ic_video_pause)
        }

    }


    /**
     * updateLayoutParams changes the params object in place; assigning it back to the view is what
     * makes the new size take effect.
     */
    private fun resizeView(view: View, desiredWidth: Int, desiredHeight:Int) {
        val params = view.layoutParams
        updateLayoutParams(desiredWidth, desiredHeight, params)
        view.layoutParams = params
    }

    /**
     * The player view takes the window width and a height scaled from the first module image's
     * dimensions. If there are no images, or the first is null, its size is left unchanged.
     */
    override fun setUpViewParams() {
        super.setUpViewParams()

        val desiredHeight = moduleImages?.let {
            if(it.isNotEmpty()){
               it[0]?.let {
                   UIHelper.getScaledHeight(it.height, it.width, UIHelper.getWindowWidth(context))
               }

            } else null
        }
        desiredHeight?.let {
            resizeView(autoPlayBinding.exoPlayerView, UIHelper.getWindowWidth(context), it)
        }

        autoPlayBinding.muteUnmuteBtn.visibility = View.GONE

    }

    /**
     * Case-insensitive, so "video link" also matches; a null link gives false.
     */
    private fun isVideoLinkType(moduleLink: LBAModuleLink?) = moduleLink?.clickBehaviourType.equals("Video Link", true)

    /**
     * Once revealed, the click goes to onBodyLinkClick only if a listener exists. Before a
     * shake-to-reveal, the item is made unclickable until onTapOrShakeReveal turns clicking back
     * on.
     */
    override fun setupBodyLink(clickArea: View) {

        if(isRevealedOrNormalModule()){
            listener ?: return
            clickArea.setOnClickListener(::onBodyLinkClick)
        } else {

            if(lbaModuleItem?.revealAnimation?.animationType == LBARevealAnimation.AnimationType.SHAKE_TO_REVEAL) {
                clickArea.isClickable = false
            }
        }
    }

    /**
     * Clearing the field makes the next preparePlayer build a new player and add its listeners
     * again.
     */
    private fun releasePlayer() {
        exoPlayer?.release()
        exoPlayer = null
    }

    private fun setPlayPauseClickListener(moduleItem:LBAModuleItem){
        binding?.playPauseLayout?.playPauseArea?.setOnClickListener { onPlayPauseClick(this, it) }
    }

    /**
     * The cast assumes the view sits in a LinearLayout; a different parent type would throw here.
     */
    private fun setViewTopMargin(view: View, topMargin:Float) {
        with(view.layoutParams as LinearLayout.LayoutParams) {
            this@with.topMargin = topMargin.toInt()
            view.layoutParams = this@with
        }
    }

    private fun applyTextStyles(){
        //Handle the text
        val resources = context.resources
        // Side margins of 80dp and a bottom padding of 102dp on the text box.
        with(binding?.textBoxContainer?.layoutParams as FrameLayout.LayoutParams){
            leftMargin = resources.getDimension(R.dimen.bbw_size_80dp).toInt()
            rightMargin = resources.getDimension(R.dimen.bbw_size_80dp).toInt()
            binding?.textBoxContainer?.setPadding(0, 0, 0, resources.getDimension(R.dimen.bbw_size_102dp).toInt())
            binding?.textBoxContainer?.layoutParams = this
        }
        binding?.textHead?.apply {
            setViewTopMargin(this, resources.getDimension(R.dimen.bbw_size_24dp))
            TextViewCompat.setTextAppearance(this, R.style.trade_18_bold2_caps)
        }
        binding?.headLineTextOne?.apply {
            setViewTopMargin(this, resources.getDimension(R.dimen.bbw_size_2dp))
        }
        binding?.headLineTextOne?.apply {
            TextViewCompat.setTextAppearance(this, R.style.trade_40_bold)
        }
        binding?.headLineTextTwo?.apply {
            setViewTopMargin(this, resources.getDimension(R.dimen.bbw_size_12dp))
        }
        binding?.headLineTextTwo?.apply {
            TextViewCompat.setTextAppearance(this, R.style.trade_18_light_caps)
        }
        binding?.body?.apply {
            setViewTopMargin(this, resources.getDimension(R.dimen.bbw_size_32dp))
        }

        binding?.body?.apply {
            TextViewCompat.setTextAppearance(this, R.style.trade_18_light)
        }
        binding?.subHeadText?.apply {
            setViewTopMargin(this, resources.getDimension(R.dimen.bbw_size_18dp))
        }
        binding?.subHeadText?.apply {
            TextViewCompat.setTextAppearance(this, R.style.trade_24_bold_caps)
        }
        // Applies the pending binding changes straight away instead of waiting for the next frame.
        binding?.executePendingBindings()

    }

    /**
     * Called from outside this class; it records the requested state, then applies the mute state
     * after play or pause.
     */
    fun playOrPause(shouldPlay:Boolean, isAudioUnmuted:Boolean) {
        if(shouldPlay) {
            playing = true
            play()
        } else {
            playing = false
            pause()
        }
    
        muteOrUnmute(isAudioUnmuted)
    }

    fun muteOrUnmute(audioUnmuted:Boolean){
        if(audioUnmuted){

            isUnmuted = true

            // Focus is given up again on mute and when the view is dropped
            requestAudioFocus()


            // Stays null if no player has been built yet, in which case the volume is left alone.
            currentVolume?.let {
                exoPlayer?.volume = it
            }
            autoPlayBinding.muteUnmuteBtn.setContentDescription(context.getString(R.string.cd_audio_unmuted))
            autoPlayBinding.muteUnmuteBtn.setImageResource(R.drawable.ic_unmute)

        } else {
            isUnmuted = false

            exoPlayer?.volume = 0f
            abandonAudioFocus()
            autoPlayBinding.muteUnmuteBtn.setContentDescription(context.getString(R.string.cd_audio_muted))
            autoPlayBinding.muteUnmuteBtn.setImageResource(R.drawable.ic_mute)
        }
    }

    private fun requestAudioFocus() {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Transient focus is requested with delayed gain allowed; the value returned by
        // requestAudioFocus is not checked.
        val builder = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
        builder.setAcceptsDelayedFocusGain(true)
        // Focus changes are ignored
        builder.setOnAudioFocusChangeListener { }
        // Any earlier request is abandoned first, so at most one request is held at a time.
        abandonAudioFocus()
        audioFocusRequest = builder.build().also { audioManager.requestAudioFocus(it) }
    }

    private fun abandonAudioFocus() {
        // Does nothing when no request is held, so muting and dropView can both call it in turn.
        val request = audioFocusRequest ?: return
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.abandonAudioFocusRequest(request)
        audioFocusRequest = null
    }

    /**
     * If the first CTA's href matches the body href, ignoring case (two null hrefs also count as
     * equal), a video is saved, muted, paused and handed to onAutoPlayModuleSelected. Otherwise
     * the first CTA wins, then the video, then the plain body link. With no player, the video
     * branches do nothing.
     */
    private fun onBodyLinkClick(view: View){

        val tappedCTAUrl = lbaModuleItem?.ctas?.getOrNull(0)?.link?.href

        val bodyLinkUrl = lbaModuleItem?.bodyLink?.link?.href

        if(tappedCTAUrl.equals(bodyLinkUrl, true) && isVideoLink && connectionAvailable){
            if(exoPlayer != null) {
                lbaModuleItem?.autoPlayBuffPos = max(0L, exoPlayer?.contentPosition ?: 0L)
                exoPlayer?.volume = 0f
                exoPlayer?.playWhenReady = false
                listener?.onAutoPlayModuleSelected(adapterPosition, lbaModuleItem)
            }
        } else {
            when {
                lbaModuleItem?.ctas?.getOrNull(0)?.link != null ->
                    listener?.onModuleCTAClicked(
                        lbaModuleItem?.ctas?.getOrNull(
                            0
                        )?.link, "CTA 1", lbaModuleItem, viewPosition
                    )
                isVideoLink && connectionAvailable -> {


                    if (exoPlayer != null) {
                        lbaModuleItem?.autoPlayBuffPos = max(0L, exoPlayer?.contentPosition ?: 0L)
                        exoPlayer?.volume = 0f
                        exoPlayer?.playWhenReady = false
                        listener?.onAutoPlayModuleSelected(
                            adapterPosition,
                            lbaModuleItem
                        )
                    }
                }
                lbaModuleItem?.bodyLink != null ->  listener?.onModuleCTAClicked(lbaModuleItem?.bodyLink?.link, "Body Link", lbaModuleItem, viewPosition)
            }
        }

    }

    /**
     * Toggles by the button's tag and tells moduleListener before applying the change; the tag is
     * updated last so the next tap goes the other way.
     */
    private fun onMuteUnmuteClick(autoPlayHolder: AutoPlayVideoModuleViewHolder): View.OnClickListener? {
        return View.OnClickListener {

            if(autoPlayHolder.autoPlayBinding.muteUnmuteBtn.tag == R.drawable.ic_mute){
                autoPlayHolder.isUnmuted = true
                moduleListener?.onAutoPlayVideoUnmuted(true, adapterPosition)
                autoPlayHolder.muteOrUnmute(true)
                autoPlayHolder.autoPlayBinding.muteUnmuteBtn.tag = R.drawable.ic_unmute
            } else {
                autoPlayHolder.isUnmuted = false
                moduleListener?.onAutoPlayVideoUnmuted(false, adapterPosition)
                autoPlayHolder.muteOrUnmute(false)
                autoPlayHolder.autoPlayBinding.muteUnmuteBtn.tag = R.drawable.ic_mute
            }
        }
    }

    /**
     * Pausing also mutes and resets the tag to ic_mute, so the next tap on the mute button
     * unmutes. Playing notifies moduleListener before calling play.
     */
    private fun onPlayPauseClick(holder: AutoPlayVideoModuleViewHolder, view: View) {
        if(holder.exoPlayer?.playWhenReady == true){
            muteOrUnmute(false)
            autoPlayBinding.muteUnmuteBtn.tag = R.drawable.ic_mute
            pause()
        } else if(holder.exoPlayer != null){
            moduleListener?.onAutoPlayVideoPlayPauseClicked(adapterPosition)
            play()
        }
    }

    companion object {

        @JvmStatic
        fun getInstance(
            inflater: LayoutInflater,
            parent: ViewGroup,
            context: Activity
        ): AutoPlayVideoModuleViewHolder {
            return AutoPlayVideoModuleViewHolder(inflater, parent, context)
        }
    }

}
