/*
 * Bridges player events into the flows of a created local video view state, with the selector
 * choosing which event an instance handles. Selectors 0 to 2 push to shared event flows, 3 records
 * the aspect ratio, 4 stores the video still URL and 5 clears the loading flag. Selector 6 and any
 * other value act only when looping is on: 6 seeks to the start and the default branch calls
 * start.
 */
package app.home.compose;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.dorsazo.bbw.ui.home.LocalVideoViewState;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;

import kotlin.Unit;

public final class VideoEventListener implements EventListener {
    public final int selector;
    public final LocalVideoViewState.Created viewState;

    public VideoEventListener(LocalVideoViewState.Created viewState, int selector) {
        this.selector = selector;
        this.viewState = viewState;
    }

    @Override
    public final void processEvent(Event event) {
        switch (this.selector) {
            case 0:
                // tryEmit does not suspend, so an emission the shared flow cannot accept at once
                // is dropped rather than blocking the listener.
                viewState.events.tryEmit(Unit.INSTANCE);
                return;
            case 1:
                // Selectors 1 and 2 share the playingEvents flow, emitting true and false
                // respectively.
                viewState.playingEvents.tryEmit(true);
                return;
            case 2:
                viewState.playingEvents.tryEmit(false);
                return;
            case 3: {
                // The width and height properties are read as integers and widened to float, so
                // the division below keeps its fraction.
                float width = (float) event.getIntegerProperty("width");
                float height = (float) event.getIntegerProperty("height");
                MutableStateFlow aspectRatio = viewState.aspectRatio;
                // Falls back to 16:9 while the size is unknown.
                float ratio = width > 0.0F && height > 0.0F ? width / height : 1.7777778F;
                aspectRatio.getClass();
                // For example, 1920 by 1080 stores 1920/1080, about 1.7778. A 0 in either
                // dimension stores the fallback instead.
                aspectRatio.setValue(ratio);
                return;
            }
            case 4: {
                event.preventDefault();
                Object still = event.properties.get("video_still");
                if (still != null) {
                    String stillUrl = still.toString();
                    if (stillUrl != null) {
                        MutableStateFlow videoStill = viewState.videoStill;
                        Object current;
                        String next;

                        // Keeps a still that is already set, otherwise stores this one.
                        do {
                            // The compare-and-set loop retries when another writer changed the
                            // value between the read and the write, so a still stored concurrently
                            // is not overwritten.
                            current = videoStill.getValue();
                            next = (String) current;
                            if (next == null) {
                                next = stillUrl;
                            }
                        } while (!videoStill.compareAndSet(current, next));
                    }
                }

                return;
            }
            case 5: {
                MutableStateFlow loading = viewState.loading;
                Boolean value = false;
                loading.getClass();
                // Stores false on every such event; nothing in this listener sets loading back to
                // true.
                loading.setValue(value);
                return;
            }
            case 6:
                // The looping value is cast to boolean, so the flow must hold a non-null Boolean
                // or this throws.
                if ((boolean) viewState.looping.getValue()) {
                    viewState.videoView.seekTo(0L);
                }

                return;
            default:
                if ((boolean) viewState.looping.getValue()) {
                    // Works with selector 6: that branch seeks to position 0 and this one starts
                    // playback, each only while looping is true.
                    viewState.videoView.start();
                }

                return;
        }
    }
}
