/*
 * Selects tracks and keeps the current selection parameters behind a private lock. Changes go
 * through setParametersInternal, which swaps the value under the lock and, only when it differs,
 * posts message 10 to the attached owner's handler after releasing the lock. Static helpers score
 * language matches, filter formats by support bits, merge overrides, and group compatible
 * candidates per renderer before a comparator picks the best group.
 */
package app.trackselection;

import app.compat.StubPlatformAdapter;
import app.functions.PlaybackInfo;
import app.functions.SortComparator;

import app.tasks.MediaLibraryInfo;
import app.tasks.MessageIdFactory;

import app.ui.attrs.AdaptationFlags;
import app.ui.attrs.AudioCapabilities;
import app.ui.attrs.SelectionParameters;
import app.ui.attrs.TrackFormat;
import app.ui.attrs.TrackGroup;
import app.ui.attrs.TrackSelectionOverride;

import app.player.TrackSelectorHost;

import app.source.TrackGroupArray;

import app.text.tint.TintedTextHolder;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import app.collect.ButtonVariant;
import app.collect.ComparatorOrdering;
import app.collect.ItemSnapshot;
import app.collect.Ordering;

public final class DefaultTrackSelector extends BaseTrackSelector {

    public static final Ordering FORMAT_ORDERING;
    public final Context context;
    public final StubPlatformAdapter bandwidthMeter;
    /**
     * Monitor guarding reads and writes of parameters after construction.
     */
    public final Object lock;
    public TrackSelectionParameters parameters;
    public AudioCapabilities audioCapabilities;
    public PlaybackInfo playbackInfo;

    static {
        SortComparator comparator = new SortComparator(16);
        FORMAT_ORDERING = new ComparatorOrdering(comparator);
    }

    public DefaultTrackSelector(Context context, StubPlatformAdapter bandwidthMeter) {
        super();
        this.lock = new Object();
        TrackSelectionParameters defaults = TrackSelectionParameters.DEFAULT;

        // Only the application context is kept; a null context stays null and causes the
        // channel-count warning whenever that constraint is on.
        this.context = context != null ? context.getApplicationContext() : null;
        this.bandwidthMeter = bandwidthMeter;
        if (defaults != null) {
            this.parameters = defaults;
        } else {
            defaults.getClass();
            TrackSelectionParametersBuilder builder = new TrackSelectionParametersBuilder(defaults);
            builder.copyFrom(defaults);
            this.parameters = new TrackSelectionParameters(builder);
        }
        this.audioCapabilities = AudioCapabilities.DEFAULT;
        boolean constrainChannelCount = this.parameters.constrainChannelCount;
        if (constrainChannelCount && context == null) {

            MessageIdFactory.warn("DefaultTrackSelector", "Audio channel count constraints cannot be applied without reference to Context. Build the track selector instance with one of the non-deprecated constructors that take a Context argument.");
        }
    }

    /**
     * Identical non-zero masks score Integer.MAX_VALUE, so an exact match outranks any overlap;
     * otherwise the score is the shared bit count. Example: 6 and 3 give bitCount(2) = 1, 6 and 6
     * give MAX_VALUE, and 0 and 0 give 0.
     */
    public static int countCommonBits(int a, int b) {
        if (a != 0 && a == b) {
            return Integer.MAX_VALUE;
        }
        return Integer.bitCount(a & b);
    }

    /**
     * Fills out with overrides for the groups of trackGroupArray, keyed by the override's own
     * trackGroup id. An existing entry is replaced only when it has no tracks and the new one has
     * some, so for each id the first non-empty override wins.
     */
    public static void addOverrides(TrackGroupArray trackGroupArray, TrackSelectionParameters parameters, HashMap out) {
        for (int i = 0; i < trackGroupArray.length; i++) {
            TrackGroup trackGroup = trackGroupArray.get(i);
            TrackSelectionOverride override = (TrackSelectionOverride) parameters.overrides.get(trackGroup);
            if (override != null) {
                TrackGroup key = override.trackGroup;
                TrackSelectionOverride existing = (TrackSelectionOverride) out.get(key.id);
                if (existing == null || (existing.tracks.isEmpty() && !override.tracks.isEmpty())) {
                    out.put(key.id, override);
                }
            }
        }
    }

    /**
     * Scores 4 for an exact match, 3 when either normalized tag prefixes the other, 2 when the
     * parts before the first hyphen agree, 1 for a language-less format when mixed-language tracks
     * are allowed, and 0 otherwise. Example: "en" vs "en-US" scores 3, and "en-GB" vs "en-US"
     * scores 2.
     */
    public static int getFormatLanguageScore(TrackFormat format, String selectedLanguage, boolean hasMixedLanguageTrack) {
        if (!TextUtils.isEmpty(selectedLanguage) && selectedLanguage.equals(format.language)) {
            return 4;
        }
        String normalizedSelected = normalizeLanguage(selectedLanguage);
        String normalizedFormat = normalizeLanguage(format.language);
        if (normalizedFormat == null || normalizedSelected == null) {
            return (hasMixedLanguageTrack && normalizedFormat == null) ? 1 : 0;
        }
        if (normalizedFormat.startsWith(normalizedSelected) || normalizedSelected.startsWith(normalizedFormat)) {
            return 3;
        }

        int sdk = MediaLibraryInfo.sdkInt;
        // Limit 2 leaves the text before the first hyphen in element 0, so "zh-Hant-TW" compares
        // as "zh".
        return normalizedFormat.split("-", 2)[0].equals(normalizedSelected.split("-", 2)[0]) ? 2 : 0;
    }

    /**
     * Maps null, empty and "und" to null as no language; other tags return unchanged, without case
     * folding.
     */
    public static String normalizeLanguage(String language) {
        return (TextUtils.isEmpty(language) || TextUtils.equals(language, "und")) ? null : language;
    }

    /**
     * Requires at least one bit of mask 3584 in formatSupport, then applies the adaptive flags:
     * requireSeamlessAdaptive demands the 2048 bit, and allowAdaptive demands the 1024 bit unless
     * the format has zero width and height.
     */
    public static boolean isFormatSupported(TrackSelectionParameters parameters, int formatSupport, TrackFormat format) {
        if ((formatSupport & 3584) == 0) return false;

        AdaptationFlags flags = parameters.adaptiveFlags;
        int RENDERER_ADAPTIVE_SEAMLESS = 2048;
        int RENDERER_ADAPTIVE_DISCONTINUOUS = 1024;

        if (flags.requireSeamlessAdaptive && (formatSupport & RENDERER_ADAPTIVE_SEAMLESS) == 0) return false;

        if (flags.allowAdaptive) {

            boolean directOk = (format.width == 0 && format.height == 0)
                    || (formatSupport & RENDERER_ADAPTIVE_DISCONTINUOUS) != 0;
            if (!directOk) return false;
        }
        return true;
    }

    /**
     * Groups candidates from every renderer whose type equals trackType and returns the list
     * compatibilityComparator ranks highest, as a group with its track indices paired with the
     * first candidate's reason. mappedTrackInfo.index is the renderer count, source holds renderer
     * types and holder holds each renderer's groups; a null result means no candidate had non-zero
     * support.
     */
    public static Pair selectTracksForType(int trackType, TintedTextHolder mappedTrackInfo,
                                                  int[][][] formatSupport,
                                                  TrackSelectionFactory trackSelectionFactory,
                                                  Comparator compatibilityComparator) {
        ArrayList lists = new ArrayList();
        for (int renderer = 0; renderer < mappedTrackInfo.index; renderer++) {
            if (trackType == ((int[])mappedTrackInfo.source)[renderer]) {
                TrackGroupArray trackGroups = ((TrackGroupArray[])mappedTrackInfo.holder)[renderer];
                for (int groupIdx = 0; groupIdx < trackGroups.length; groupIdx++) {
                    TrackGroup group = trackGroups.get(groupIdx);
                    int[] support = formatSupport[renderer][groupIdx];
                    ButtonVariant candidates = trackSelectionFactory.createTrackList(renderer, group, support);
                    int trackCount = group.length;
                    boolean[] alreadyUsed = new boolean[trackCount];
                    for (int i = 0; i < trackCount; i++) {
                        TrackCandidate base = (TrackCandidate) candidates.get(i);
                        int level = base.getSupportLevel();
                        if (alreadyUsed[i] || level == 0) continue;
                        AbstractCollection collection;
                        // Level 1 stands alone; any other non-zero level heads a list that absorbs
                        // later compatible level-2 tracks. Example: levels [2, 2, 0] with track 1
                        // compatible with track 0 give one list {0, 1}; track 1 is then skipped as
                        // used, and track 2 is skipped for level 0.
                        if (level == 1) {
                            collection = ItemSnapshot.of(base);
                        } else {
                            ArrayList mutable = new ArrayList();
                            mutable.add(base);
                            for (int j = i + 1; j < trackCount; j++) {
                                TrackCandidate cand = (TrackCandidate) candidates.get(j);
                                if (cand.getSupportLevel() == 2 && base.isCompatibleWith(cand)) {
                                    mutable.add(cand);
                                    alreadyUsed[j] = true;
                                }
                            }
                            collection = mutable;
                        }
                        lists.add(collection);
                    }
                }
            }
        }
        if (lists.isEmpty()) return null;
        List best = (List) Collections.max(lists, compatibilityComparator);
        int[] indices = new int[best.size()];
        for (int i = 0; i < best.size(); i++) {
            TrackCandidate cand = (TrackCandidate) best.get(i);
            indices[i] = cand.trackIndex;
        }
        // Each list starts with its base, so best is non-empty; the group and reason come from its
        // first candidate.
        TrackCandidate first = (TrackCandidate) best.get(0);
        return Pair.create(new SelectedTrackGroup(first.trackGroup, indices), first.selectionReason);
    }

    @Override
    public final void setParameters(SelectionParameters parameters) {
        // A full TrackSelectionParameters is applied directly first. Then, for any
        // SelectionParameters, a builder seeded from the now-current parameters copies the
        // argument in, and the rebuilt result is applied, which notifies the owner only if it
        // differs.
        boolean changed = parameters instanceof TrackSelectionParameters;
        if (changed) {
            setParametersInternal((TrackSelectionParameters) parameters);
        }
        TrackSelectionParameters current = getParameters();
        TrackSelectionParametersBuilder builder = new TrackSelectionParametersBuilder(current);
        builder.copyFrom(parameters);
        setParametersInternal(new TrackSelectionParameters(builder));
    }

    public final TrackSelectionParametersBuilder buildParametersBuilder() {
        TrackSelectionParameters current = getParameters();
        current.getClass();
        return new TrackSelectionParametersBuilder(current);
    }

    public final TrackSelectionParameters getParameters() {
        synchronized (this.lock) {
            return this.parameters;
        }
    }

    /**
     * Posts message 10 to the owner's handler when channel-count constraints are on, the SDK level
     * is at least 32 and playback info has offload enabled; the check runs under the lock and the
     * send after it.
     */
    public final void maybeInvalidateAudioCapabilities() {
        boolean invalidate = false;
        synchronized (this.lock) {
            if (this.parameters.constrainChannelCount && MediaLibraryInfo.sdkInt >= 32) {
                PlaybackInfo info = this.playbackInfo;
                if (info != null && info.offloadEnabled) {
                    invalidate = true;
                }
            }
        }
        if (invalidate) {
            TrackSelectorHost owner = this.trackSelectorOwner;
            if (owner == null) return;
            owner.handler.sendMessage(10);
        }
    }

    /**
     * Swaps parameters and, only when the new value differs by equals, warns if channel-count
     * constraints lack a context and posts message 10 to any attached owner. getClass rejects null
     * before the lock is taken.
     */
    public final void setParametersInternal(TrackSelectionParameters params) {
        params.getClass();
        boolean same;
        synchronized (this.lock) {
            // Comparing and swapping in one block keeps another writer from slipping in between
            // the two steps.
            same = this.parameters.equals(params);
            this.parameters = params;
        }
        if (same) return;
        if (params.constrainChannelCount && this.context == null) {
            MessageIdFactory.warn("DefaultTrackSelector", "Audio channel count constraints cannot be applied without reference to Context. Build the track selector instance with one of the non-deprecated constructors that take a Context argument.");
        }
        TrackSelectorHost owner = this.trackSelectorOwner;
        if (owner == null) return;
        owner.handler.sendMessage(10);
    }
}
