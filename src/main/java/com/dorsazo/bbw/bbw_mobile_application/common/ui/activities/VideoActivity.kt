/*
 * A full-screen video screen plays one URL with ExoPlayer. The URL comes either directly from the
 * launching intent or from a module item's link, and relative paths are joined to the saved
 * environment's base URL. onStart and onResume hand the activity to mediaLoader and ask it to
 * initialize the player. onPause and onStop release the player after saving its window, position
 * and play/pause flag, so the next initializePlayer call resumes from there. On back press, a
 * module item's current position and paused state go back to the caller as the activity result.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.ui.activities

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import com.dorsazo.bbw.bbw_mobile_application.common.app.BaseActivity
import captions.CaptionController
import com.dorsazo.bbw.R
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.PlayerControlView
import com.dorsazo.bbw.bbw_mobile_application.common.config.ApplicationConfig
import databinding.ActivityVideoViewBinding
import com.dorsazo.bbw.bbw_mobile_application.common.presenter.VideoActivityPresenter as MediaLoader
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAModuleItem as ModuleItem
import player.PlayerEventListener
import com.dorsazo.bbw.bbw_mobile_application.common.contract.VideoActivityContract as ScreenTrackable
import kotlin.math.max

class VideoActivity : BaseActivity(), ScreenTrackable,
    View.OnClickListener, PlayerControlView.VisibilityListener {

    /**
     * Null means no live player; releasePlayer sets it back to null, and initializePlayer builds a
     * new one only in that case.
     */
    private var player: SimpleExoPlayer? = null
    private var trackSelector: DefaultTrackSelector? = null
    private var captionController: CaptionController? = null
    private var playWhenReady = false

    /**
     * Filled only by onTracksChanged; detectCaptionTrack does nothing while this is null.
     */
    private var trackGroups: TrackGroupArray? = null

    private var ccButton: ImageView? = null

    private var binding: ActivityVideoViewBinding? = null
    private var mediaLoader: MediaLoader? = null

    private var moduleItem: ModuleItem? = null

    /**
     * C.INDEX_UNSET here means no saved position, and initializePlayer then falls back to the
     * module item's buffered position.
     */
    private var resumeWindow = 0
    private var resumePosition = 0L

    private var videoUri: Uri = Uri.parse("")
    /**
     * Stays -1 unless the intent carried a module item instead of a direct URL.
     */
    private var modulePosition: Int = -1
    /**
     * Set by onPlayerError and cleared at the end of initializePlayer; while set, position jumps
     * are saved as the resume point.
     */
    private var hasPlaybackError = false
    /**
     * Lets finish tell a back-press-driven call apart from any other call.
     */
    private var backPressed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        var videoUrl: String? = null
        // A direct URL extra wins, and the module item and position are read only when it is
        // absent.
        intent?.extras?.let {
            videoUrl = it.getString("EXTRA_VIDEO_URL")

            if (videoUrl == null) {
                moduleItem = it.getParcelable("EXTRA_MODULE_ITEM")
                modulePosition = it.getInt("EXTRA_MODULE_POSITION")
                videoUrl = moduleItem?.bodyLink?.link?.href
            }
        }


        if (videoUrl != null) {
            // Only spaces are escaped. For example, a relative "clips/a b.mp4" becomes
            // baseImageUrl followed by "clips/a%20b.mp4".
            videoUri = if (videoUrl!!.startsWith("http")) {
                Uri.parse(videoUrl!!.replace(" ", "%20"))
            } else {
                Uri.parse(
                    (ApplicationConfig.getSavedEnvironment(this).baseImageUrl + videoUrl).replace(
                        " ",
                        "%20"
                    )
                )
            }
        }


        resetResumePosition()
        // resumeWindow stays unset after the reset, so initializePlayer takes its module branch
        // and seeks to autoPlayBuffPos, not to this value.
        resumePosition = moduleItem?.autoPlayBuffPos ?: 0L
        // A missing module item or a null flag both give true, so playback starts immediately.
        playWhenReady = moduleItem?.autoPlayPaused != true

        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_view)
        ccButton = binding?.root?.findViewById(R.id.ccButton)
        ccButton?.setOnClickListener(this)
        binding?.playerView?.setControllerVisibilityListener(this)
        binding?.playerView?.requestFocus()
        val application = BBWApplication.instance
        mediaLoader = MediaLoader(application.connectivityMonitor)

        // Only a portrait screen with a module item whose autoPlayVideoHeight is positive gets a
        // fixed height; every other case fills the parent. Assigning layoutParams back to the view
        // makes it apply the changed height.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            moduleItem?.apply {
                if (autoPlayVideoHeight > 0) {
                    binding?.playerView?.layoutParams?.height = autoPlayVideoHeight
                    binding?.playerView?.layoutParams = binding?.playerView?.layoutParams
                } else {
                    binding?.playerView?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                    binding?.playerView?.layoutParams = binding?.playerView?.layoutParams
                }
            } ?: run {
                binding?.playerView?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                binding?.playerView?.layoutParams = binding?.playerView?.layoutParams
            }
        } else {
            binding?.playerView?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding?.playerView?.layoutParams = binding?.playerView?.layoutParams
        }

    }

    /**
     * The old player is released first, which saves its position, and then the reset discards that
     * position so the new video does not resume at the old video's offset. Playback is forced to
     * start, ignoring the new module's paused flag. If the new intent yields no URL, videoUri
     * keeps the previous video.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        releasePlayer()
        playWhenReady = true
        resetResumePosition()
        setIntent(intent)
        moduleItem = null
        modulePosition = -1
        var videoUrl: String? = null
        intent.extras?.let {
            videoUrl = it.getString("EXTRA_VIDEO_URL")
            if (videoUrl == null) {
                moduleItem = it.getParcelable("EXTRA_MODULE_ITEM")
                modulePosition = it.getInt("EXTRA_MODULE_POSITION")
                videoUrl = moduleItem?.bodyLink?.link?.href
            }
        }
        videoUrl?.let { url ->
            videoUri = if (url.startsWith("http")) {
                Uri.parse(url.replace(" ", "%20"))
            } else {
                Uri.parse((ApplicationConfig.getSavedEnvironment(this).baseImageUrl + url).replace(" ", "%20"))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        mediaLoader?.takeView(this)
        mediaLoader?.initializePlayer()
    }

    override fun onStop() {
        // The view is detached from mediaLoader before the player is torn down.
        mediaLoader?.dropView()
        releasePlayer()
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // onPause releases the player, so on return from a pause player is null and set-up runs
        // again; when a player already exists, set-up is skipped.
        if (player == null) {
            mediaLoader?.takeView(this)
            mediaLoader?.initializePlayer()
        }
    }

    override fun onPause() {
        mediaLoader?.dropView()
        releasePlayer()
        super.onPause()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        analyticsTracker.trackScreen("Video Modal")
    }

    /**
     * The player, track selector and listener are built only when no player exists, but the media
     * source is recreated and prepared on every call. For example, after a release that saved
     * window 0 at 42000 ms, the call seeks to (0, 42000) and prepares without resetting the
     * position.
     */
    public override fun initializePlayer() {
        if (player == null) {
            // Cleared so caption detection waits for the new player's onTracksChanged.
            trackGroups = null
            val adaptiveTrackSelectionFactory = AdaptiveTrackSelection.Factory()
            trackSelector = DefaultTrackSelector(this, adaptiveTrackSelectionFactory)
            captionController = CaptionController(trackSelector)

            player = SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector!!).build()
            val audioAttributes =
                AudioAttributes.Builder().setUsage(C.USAGE_MEDIA)
                    .setContentType(C.CONTENT_TYPE_MOVIE)
                    .build()
            // Passing true lets ExoPlayer request and drop audio focus itself.
            player?.setAudioAttributes(audioAttributes, true)
            player?.addListener(object : PlayerEventListener {
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    val loaderView = binding?.loaderView
                    // Buffering shows the spinner without its container, idle shows both, ended
                    // hides both, and any other state (ready) also checks for a caption track.
                    when (playbackState) {
                        Player.STATE_BUFFERING -> {
                            binding?.loaderContainer?.visibility = View.GONE
                            loaderView?.visibility = View.VISIBLE
                            loaderView?.showLoading()
                            loaderView?.announceForAccessibility(
                                getString(R.string.loading_text_content_description)
                            )
                        }

                        Player.STATE_ENDED -> {
                            binding?.loaderContainer?.visibility = View.GONE
                            loaderView?.visibility = View.GONE
                            loaderView?.hideLoading()
                        }

                        Player.STATE_IDLE -> {
                            binding?.loaderContainer?.visibility = View.VISIBLE
                            loaderView?.visibility = View.VISIBLE
                            loaderView?.showLoading()
                            loaderView?.announceForAccessibility(
                                getString(R.string.loading_text_content_description)
                            )
                        }

                        else -> {
                            detectCaptionTrack()
                            binding?.loaderContainer?.visibility = View.GONE
                            loaderView?.visibility = View.GONE
                            loaderView?.hideLoading()
                        }
                    }
                }

                override fun onPositionDiscontinuity(reason: Int) {
                    // After an error, each position jump becomes the saved resume point for the
                    // next initializePlayer call.
                    if (hasPlaybackError) savePlaybackPosition()
                }

                override fun onPlayerError(error: ExoPlaybackException) {
                    hasPlaybackError = true
                    if (shouldRetry(error)) {
                        resetResumePosition()
                        initializePlayer()
                    } else {
                        // The position is saved, and the loader container is shown with the
                        // spinner hidden. Tapping the loader view then asks mediaLoader to set the
                        // player up again.
                        savePlaybackPosition()
                        val loaderView = binding?.loaderView
                        binding?.loaderContainer?.visibility = View.VISIBLE
                        loaderView?.visibility = View.VISIBLE
                        loaderView?.hideLoading()
                        loaderView?.setOnClickListener { mediaLoader?.initializePlayer() }
                    }
                }

                override fun onTracksChanged(
                    trackGroups: TrackGroupArray,
                    trackSelections: TrackSelectionArray
                ) {
                    this@VideoActivity.trackGroups = trackGroups
                    detectCaptionTrack()
                }
            })

            // The video loops endlessly, so STATE_ENDED is not normally reached.
            player?.repeatMode = Player.REPEAT_MODE_ONE

            binding?.playerView?.player = player
            player?.playWhenReady = playWhenReady
        }

        val mediaSource =
            BBWApplication.instance.getMediaSourceFactory().createMediaSource(MediaItem.fromUri(videoUri))
        // A module item also counts as a resume position, so prepare does not reset the seek just
        // made.
        var haveResumePosition = resumeWindow != C.INDEX_UNSET
        if (haveResumePosition) {
            player?.seekTo(resumeWindow, resumePosition)
        } else {
            moduleItem?.let { module ->
                player?.seekTo(module.autoPlayBuffPos)
                haveResumePosition = true
            }
        }
        if (mediaSource != null) player?.prepare(mediaSource, !haveResumePosition, false)
        // Cleared after every set-up, including the case where prepare was skipped.
        hasPlaybackError = false
    }

    /**
     * Does nothing without a player, track groups or mapped track info. It only ever shows the CC
     * button, never hides it.
     */
    private fun detectCaptionTrack() {
        if (player == null) return
        val groupCount = trackGroups?.length ?: return
        val mappedTrackInfo = trackSelector?.currentMappedTrackInfo ?: return
        for (index in 0 until mappedTrackInfo.rendererCount) {
            if (groupCount > 0 && mappedTrackInfo.getTrackGroups(index).length > 0) {
                val type = player?.getRendererType(index)
                // Each renderer that has track groups is checked. The last text renderer
                // found becomes textTrackIndex and shows the CC button.
                if (type != null && type == C.TRACK_TYPE_TEXT) {
                    textTrackIndex = index
                    ccButton?.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun resetResumePosition() {
        resumeWindow = C.INDEX_UNSET
        resumePosition = C.TIME_UNSET
    }

    private fun savePlaybackPosition() {
        resumeWindow = player?.currentWindowIndex ?: 0
        // Without a player, both values fall back to 0, so the next set-up seeks to the start of
        // window 0 rather than treating the position as unset.
        resumePosition = max(0L, player?.currentPosition ?: 0L)
    }

    private fun releasePlayer() {
        player?.let { exoPlayer ->
            playWhenReady = exoPlayer.playWhenReady
            savePlaybackPosition()
            exoPlayer.release()
            player = null
            trackSelector = null
        }
    }

    override fun showInternetError() {
        binding?.loaderView?.visibility = View.GONE
        showAlertDialog(null, getString(R.string.no_internet_dialog_message), getString(R.string.button_dismiss), null, null, null)
    }

    override fun onClick(view: View) {
        when (view) {
            ccButton -> {
                // Captions turn on only when a controller exists and captions are off, using the
                // renderer index found by detectCaptionTrack. Every other case, including a
                // missing controller, takes the disable branch.
                if (captionController != null && !captionController!!.isCaptionEnabled()) {
                    ccButton?.setImageResource(R.drawable.ic_closed_caption_white)
                    captionController?.enable(trackSelector?.currentMappedTrackInfo, textTrackIndex)
                } else {
                    ccButton?.setImageResource(R.drawable.ic_closed_caption_grey)
                    captionController?.disable()
                }
            }
            binding?.loaderView -> {
                initializePlayer()
            }
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // The activity handles the key first, and the player view gets it only if the activity did
        // not consume it.
        return super.dispatchKeyEvent(event)
                || (binding?.playerView?.dispatchKeyEvent(event) ?: false)
    }

    override fun finish() {
        // A finish not started by a back press is redirected through onBackPressed so the module
        // result is set first. Once backPressed is true, the call goes straight to super.finish.
        if (backPressed) {
            super.finish()
        } else {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        // The flag is set before super.onBackPressed, so a finish reached from there does not loop
        // back here.
        backPressed = true
        binding?.playerView?.hideController()
        setResultWithModule()
        // Muted instead of stopped; the player itself is released later by onPause.
        player?.volume = 0F
        super.onBackPressed()
    }

    private fun setResultWithModule() {
        // With no module item, no result is set at all.
        if (moduleItem == null) return

        val intent = Intent()
        player?.let {
            // The module item is changed in place before it is put into the result intent, and the
            // returned paused flag is the inverse of playWhenReady.
            moduleItem?.autoPlayBuffPos = it.currentPosition
            moduleItem?.autoPlayPaused = !it.playWhenReady
        }
        intent.putExtra("EXTRA_MODULE_ITEM", moduleItem)
        intent.putExtra("EXTRA_MODULE_POSITION", modulePosition)
        setResult(19283, intent)
    }

    override fun onVisibilityChange(visibility: Int) {
    }

    companion object {
        // Renderer index of the text track, shared by all instances
        private var textTrackIndex = 0

        private fun shouldRetry(error: ExoPlaybackException): Boolean {
            return (error.type == ExoPlaybackException.TYPE_SOURCE && isRetryableError(error))
        }

        // Walks the cause chain of the source error; no cause counts as retryable
        private fun isRetryableError(error: ExoPlaybackException?): Boolean {
            if (error == null) return false
            var exception: Throwable? = error.sourceException
            while (exception != null) {
                exception = exception.cause
            }
            return false
        }
    }
}
