/*
 * Gathers many one-method callback interfaces into a single class, where kind picks the behaviour
 * of the methods that branch on it and the other methods ignore it. transform maps input objects
 * to keys, values, labels or class names, and kind 17 builds a kind 19 adapter to map each track
 * item to its label. runPlayerAction drives a playback control or releases a held resource. get
 * returns UAirship-backed objects, wrapping push and channel with their stores.
 */
package app.callback

import android.view.View
import app.airship.ValueSource
import app.channel.ChannelProvider
import app.components.ConsentDependencyBundle
import app.config.ConfigSource
import app.config.ListUtil
import app.data.KeyValue
import app.dispatch4.DispatchHandler
import app.factory.InstanceFactory
import app.lang.UnitValue
import app.logging.LogConfig
import app.logging.LogLevel
import app.logging.LogSystem
import app.logging.LogTags
import app.media.ResourceHolder
import app.media.TrackSource
import app.model.GroupEntry
import app.provider.InstanceProvider
import app.push.PushProvider
import app.render.Renderable
import app.tasks.StoreFetchRequest
import app.ui.Tag
import app.util.LabeledItem
import app.values.ValueMapper
import app.view.walk.InsetsListener
import app.view.walk.ViewCompatHolder
import app.view.walk.WindowInsetsData
import com.adobe.marketing.mobile.a_2
import com.dorsazo.bbw.BBWApplication
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.urbanairship.UAirship
import com.urbanairship.iam.adapter.fullscreen.FullscreenActivity

// kind selects which variant of each callback this instance performs.
class DispatchAdapter(val kind: Int) : StoreFetchRequest, UiState, LoadState, ValueSource, a_2, InsetsListener, ValueMapper, InstanceProvider, DispatchHandler, InstanceFactory {
    /**
     * The tag is ignored; this always builds kind 12.
     */
    constructor(tag: Tag) : this(12)


    /**
     * Dispatches the insets to the view and returns them unchanged.
     */
    override fun applyInsets(view: View, insets: WindowInsetsData): WindowInsetsData {
        val i = FullscreenActivity.H
        ViewCompatHolder.dispatchApplyInsets(view, insets)
        return insets
    }

    override fun identity(f: Float): Float {
        return f
    }

    override fun registerInstallations(h: ConsentDependencyBundle): Any? {
        return FirebaseInstallationsRegistrar.a(h)
    }

    /**
     * Kinds 15, 16, 17, 19 and 23 have their own mappings; every other kind, 12 included, returns
     * the KeyValue value, so any other input type fails the cast.
     */
    override fun transform(o: Any?): Any? {
        when (kind) {
            15 -> {
                val values = (o as GroupEntry).values
                return ListUtil.of(values)
            }
            16 -> {
                val item = o as Renderable
                return item::class.java.simpleName
            }
            17 -> {
                val trackList = (o as TrackSource).trackList()
                // Each track item is mapped to its label by a kind 19 adapter, and the result is
                // copied into a list.
                return ListUtil.copyOf(ConfigSource.transform(trackList.items, DispatchAdapter(19)))
            }
            19 -> return (o as LabeledItem).label
            23 -> return (o as KeyValue).key
        }
        return (o as KeyValue).value
    }

    override fun runPlayerAction(o: Any?) {
        // Kinds 0, 3, 5, 6 and 8 act on the player; every other kind treats the argument as a
        // ResourceHolder and releases its resource.
        when (kind) {
            0 -> (o as PlaybackControl).decreaseDeviceVolume()
            3 -> (o as PlaybackControl).stop()
            5 -> (o as PlaybackControl).prepare()
            6 -> (o as PlaybackControl).seekToDefaultPosition()
            8 -> (o as PlaybackControl).clearMediaItems()
            else -> (o as ResourceHolder).resource.release()
        }
    }

    /**
     * Ignores all its arguments and returns UnitValue.INSTANCE.
     */
    override fun emptyResult(i: Int, map: LinkedHashMap<*, *>?, s: String?): Any? {
        return UnitValue.INSTANCE
    }

    override fun addItems(player: PlaybackControl, meta: SessionInfo, list: List<*>) {
        player.addMediaItems(list)
    }

    /**
     * Never returns; every call throws ClassCastException.
     */
    override fun failCast(request: CommandRequest, w: SessionInfo, i: Int): Any? {
        throw ClassCastException()
    }

    override fun get(): Any? {
        // Kinds 25 and 27 return the same field, kind 28 wraps push with its store, and any other
        // kind wraps channel with its store.
        return when (kind) {
            25 -> UAirship.g().t
            26 -> UAirship.g().k
            27 -> UAirship.g().t
            28 -> {
                val push = UAirship.g().j
                PushProvider(push, push.store)
            }
            else -> {
                val channel = UAirship.g().s
                ChannelProvider(channel, channel.store)
            }
        }
    }

    override fun logTargetInitialized(o: Any?) {
        val app = BBWApplication.instance
        val logger = LogSystem.logger
        val tag = LogTags.DEFAULT
        val level = LogLevel.Debug
        // Logs only when the configured minimum level is at or below Debug.
        if ((logger.config as LogConfig).minLevel.compareTo(level) <= 0) {
            logger.log(level, tag, "Adobe Target Registration : Adobe Target Mobile SDK was initialized", null)
        }
    }

}
