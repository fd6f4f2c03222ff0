/*
 * Dispatches on one int chosen at construction to act as one of several unrelated functional
 * interfaces. apply converts track configs, timeline windows and periods, track formats and button
 * states to or from Android Bundles, and also formats labels and reads metadata times. accept logs
 * a Throwable under a label picked by the type. createReaders picks a stream reader, matches
 * filters frame ids, and get probes hardware bitmap copies. The int is the only state, and each
 * method reads it independently, so no call order is needed.
 */
package app.core2;

import analytics.Sdk;

import app.tasks.MediaLibraryInfo;
import app.tasks.PlatformInfo;
import app.ui.attrs.AdGroup;
import app.ui.attrs.AdSchedule;
import app.ui.attrs.ButtonLambda;
import app.ui.attrs.ButtonState;
import app.ui.attrs.ColorSettings;
import app.ui.attrs.DrmData;
import app.ui.attrs.MediaEntry;
import app.ui.attrs.MediaTypeUtil;
import app.ui.attrs.NavFeaturedCard;
import app.ui.attrs.TimelinePeriod;
import app.ui.attrs.TimelineWindow;
import app.ui.attrs.TrackConfig;
import app.ui.attrs.TrackFormat;
import app.ui.attrs.TrackFormatBuilder;
import app.ui.attrs.TrackGroupInfo;
import app.ui.attrs.TrackLabel;
import app.ui.attrs.ValueHolder;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import callbacks.Action;
import callbacks.ErrorCallback;

import collect.ButtonVariant;
import collect.ItemSnapshot;
import collect.ItemSnapshotBuilder;

import consent.ValueProvider;

import containers.ContainerReader;
import containers.ContainerTrack;

import events.EventHandler;

import frames.FrameFilter;

import logging.PageReferenceAdapter;

import mapping.Mapper;

import metadata.MetadataEntry;
import metadata.MetadataParsers;

import readers.ReaderFactory;
import readers.StreamReader;

import streams.StreamFormatReader;

import java.util.ArrayList;
import java.util.List;

/**
 * Each interface method switches on converterType on its own, so one value can mean unrelated
 * things in different methods: type 12 picks the container reader in createReaders but falls to
 * the metadata-time branch in apply.
 */
public final class BundleConverter implements Mapper, EventHandler, FrameFilter, ReaderFactory, ValueProvider, ErrorCallback, Action {
    /**
     * Final and the only field, so an instance's behavior is fixed entirely by the constructor
     * argument.
     */
    public final int converterType;

    public BundleConverter(int converterType) {
        this.converterType = converterType;
    }

    /**
     * The argument is cast to Throwable before the switch, so a non-Throwable throws
     * ClassCastException whatever the type. Each case logs a fixed label plus getMessage(), and a
     * null message appears as the text "null".
     */
    @Override
    public void accept(Object obj) {
        int type = this.converterType;
        Throwable error = (Throwable) obj;
        switch (type) {
            case 16: {
                Sdk sdk = Sdk.INSTANCE;
                PageReferenceAdapter.log("Search Results Loaded error: " + error.getMessage());
                return;
            }
            case 17: {
                Sdk sdk = Sdk.INSTANCE;
                PageReferenceAdapter.log("Browse Results Loaded error: " + error.getMessage());
                return;
            }
            case 18: {
                Sdk sdk = Sdk.INSTANCE;
                PageReferenceAdapter.log("Item Detail Loaded error: " + error.getMessage());
                return;
            }
            case 19: {
                Sdk sdk = Sdk.INSTANCE;
                PageReferenceAdapter.log("Input Focus event error: " + error.getMessage());
                return;
            }
            case 20: {
                Sdk sdk = Sdk.INSTANCE;
                PageReferenceAdapter.log("Conversion error: " + error.getMessage());
                return;
            }
            case 21: {
                Sdk sdk = Sdk.INSTANCE;
                PageReferenceAdapter.log("Search Result Click error: " + error.getMessage());
                return;
            }
            case 22: {
                Sdk sdk = Sdk.INSTANCE;
                PageReferenceAdapter.log("Search Submit error: " + error.getMessage());
                return;
            }
            case 24: {
                Sdk sdk = Sdk.INSTANCE;
                PageReferenceAdapter.log("Session Start event error: " + error.getMessage());
                return;
            }
            case 25: {
                Sdk sdk = Sdk.INSTANCE;
                PageReferenceAdapter.log("Autocomplete Select error: " + error.getMessage());
                return;
            }
            case 26: {
                Sdk sdk = Sdk.INSTANCE;
                PageReferenceAdapter.log("Recommendation Result Click error: " + error.getMessage());
                return;
            }
            case 27: {
                Sdk sdk = Sdk.INSTANCE;
                PageReferenceAdapter.log("Recommendation Results View error: " + error.getMessage());
                return;
            }
            case 28: {
                Sdk sdk = Sdk.INSTANCE;
                PageReferenceAdapter.log("Browse Result Click error: " + error.getMessage());
                return;
            }
            // Covers every value without its own case, including 23 and everything below 16, so
            // all of them log the purchase label.
            default: {
                Sdk sdk = Sdk.INSTANCE;
                PageReferenceAdapter.log("Purchase error: " + error.getMessage());
                return;
            }
        }
    }

    // On API 34, checks whether copying a bitmap into the HARDWARE config fails.
    @Override
    public Object get() {
        // Any SDK other than 34 skips the probe and returns false.
        boolean isApi34 = Build.VERSION.SDK_INT == 34;
        boolean needsWorkaround = false;
        if (isApi34) {
            // A 1x1 ALPHA_8 source keeps the probe minimal; only whether the copy succeeds
            // matters, not its pixels.
            android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
            android.graphics.Bitmap bitmapCopy = bitmap.copy(android.graphics.Bitmap.Config.HARDWARE, false);
            // The source is released right after the copy attempt because nothing else uses it.
            bitmap.recycle();
            boolean copyFailed = bitmapCopy == null;
            // Level 2 is Log.VERBOSE; checking it first means the message string is only built
            // when that tag is enabled.
            if (Log.isLoggable("GainmapWorkaroundCalc", 2)) {
                Log.v("GainmapWorkaroundCalc", "calculateNeedsGainmapDecodeWorkaround=" + copyFailed);
            }
            // A null copy means the conversion failed and there is nothing to release.
            if (bitmapCopy != null) {
                bitmapCopy.recycle();
            }
            needsWorkaround = copyFailed;
        }
        // Boxed because get() is declared to return Object.
        return Boolean.valueOf(needsWorkaround);
    }

    @Override
    public StreamReader[] createReaders() {
        // Each call builds a new array holding one fresh reader: type 12 gets a ContainerReader
        // over the default metadata parsers, and every other type gets a StreamFormatReader.
        switch (this.converterType) {
            case 12:
                return new StreamReader[]{new ContainerReader(MetadataParsers.DEFAULT, 16)};
            default:
                return new StreamReader[]{new StreamFormatReader()};
        }
    }

    // Accepts the COMM and MLLT frame ids; with major version 2 the fourth character is not checked.
    @Override
    public boolean matches(int majorVersion, int id0, int id1, int id2, int id3) {
        // With major version 2 any fourth value passes, so (2, 67, 79, 77, 0) returns true while
        // (3, 67, 79, 77, 0) returns false.
        return (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)) || (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2));
    }

    @Override
    public void run() {
        // Does nothing beyond reading the Sdk singleton.
        Sdk sdk = Sdk.INSTANCE;
    }

    /**
     * Types 2, 3 and 8 turn a model into a Bundle; 4, 5, 6, 7 and 9 rebuild a model from a Bundle;
     * 1 formats a label; 11 passes its input through; 0 returns null; and every other type reads a
     * metadata time.
     */
    @Override
    public Object apply(Object obj) {
        // Suffix index for the initialization data keys; only case 7 advances it.
        int chunkIndex = 0;
        switch (this.converterType) {
            case 0:
                // The cast still throws ClassCastException for a non-List, but the contents are
                // ignored and the result is always null.
                List list = (List) obj;
                return null;
            case 1:
                TrackLabel trackLabel = (TrackLabel) obj;
                // Plain concatenation: a label ("en", "Main") gives "en: Main", and a null
                // language prints as "null".
                return trackLabel.language + ": " + trackLabel.value;
            case 2:
                NavFeaturedCard navFeaturedCard = (NavFeaturedCard) obj;
                // getClass() forces a NullPointerException on a null card before any Bundle is
                // built.
                navFeaturedCard.getClass();
                Bundle cardBundle = new Bundle();
                int firstIndex = navFeaturedCard.firstIndex;
                // Zero indexes are omitted, so a reader must treat a missing key as 0; a card with
                // indexes (0, 4, 0) yields a Bundle holding only the second key.
                if (firstIndex != 0) {
                    cardBundle.putInt(NavFeaturedCard.FIELD_FIRST_INDEX, firstIndex);
                }
                int secondIndex = navFeaturedCard.secondIndex;
                if (secondIndex != 0) {
                    cardBundle.putInt(NavFeaturedCard.FIELD_SECOND_INDEX, secondIndex);
                }
                int thirdIndex = navFeaturedCard.thirdIndex;
                if (thirdIndex != 0) {
                    cardBundle.putInt(NavFeaturedCard.FIELD_THIRD_INDEX, thirdIndex);
                }
                return cardBundle;
            case 3:
                TrackConfig trackConfig = (TrackConfig) obj;
                trackConfig.getClass();
                Bundle configBundle = new Bundle();
                // The URI is written unconditionally, even when null, while the other fields are
                // stored only when non-null or non-zero; case 4 restores the skipped ones as null
                // or 0.
                configBundle.putParcelable(TrackConfig.FIELD_URI, trackConfig.uri);
                String mimeType = trackConfig.mimeType;
                if (mimeType != null) {
                    configBundle.putString(TrackConfig.FIELD_MIME_TYPE, mimeType);
                }
                String language = trackConfig.language;
                if (language != null) {
                    configBundle.putString(TrackConfig.FIELD_LANGUAGE, language);
                }
                int selectionFlags = trackConfig.selectionFlags;
                if (selectionFlags != 0) {
                    configBundle.putInt(TrackConfig.FIELD_SELECTION_FLAGS, selectionFlags);
                }
                int roleFlags = trackConfig.roleFlags;
                if (roleFlags != 0) {
                    configBundle.putInt(TrackConfig.FIELD_ROLE_FLAGS, roleFlags);
                }
                String label = trackConfig.label;
                if (label != null) {
                    configBundle.putString(TrackConfig.FIELD_LABEL, label);
                }
                String configId = trackConfig.id;
                if (configId != null) {
                    configBundle.putString(TrackConfig.FIELD_ID, configId);
                }
                return configBundle;
            case 4:
                Bundle sourceBundle = (Bundle) obj;
                Uri uri = (Uri) sourceBundle.getParcelable(TrackConfig.FIELD_URI);
                // The URI is mandatory: a Bundle without it throws NullPointerException here,
                // unlike every other field, which falls back to null or 0.
                uri.getClass();
                String sourceMimeType = sourceBundle.getString(TrackConfig.FIELD_MIME_TYPE);
                String sourceLanguage = sourceBundle.getString(TrackConfig.FIELD_LANGUAGE);
                int sourceSelectionFlags = sourceBundle.getInt(TrackConfig.FIELD_SELECTION_FLAGS, 0);
                int sourceRoleFlags = sourceBundle.getInt(TrackConfig.FIELD_ROLE_FLAGS, 0);
                String sourceLabel = sourceBundle.getString(TrackConfig.FIELD_LABEL);
                String sourceId = sourceBundle.getString(TrackConfig.FIELD_ID);
                ValueHolder valueHolder = new ValueHolder();
                valueHolder.uri = uri;
                // The MIME type is passed through MediaTypeUtil.normalize rather than copied
                // exactly as stored.
                valueHolder.mimeType = MediaTypeUtil.normalize(sourceMimeType);
                valueHolder.language = sourceLanguage;
                valueHolder.selectionFlags = sourceSelectionFlags;
                valueHolder.roleFlags = sourceRoleFlags;
                valueHolder.label = sourceLabel;
                valueHolder.id = sourceId;
                return new TrackConfig(valueHolder);
            case 5:
                Bundle windowBundle = (Bundle) obj;
                Bundle mediaBundle = windowBundle.getBundle(TimelineWindow.FIELD_MEDIA_ENTRY);
                // A missing media entry becomes MediaEntry.EMPTY rather than null.
                MediaEntry mediaEntry = mediaBundle != null ? MediaEntry.fromBundle(mediaBundle) : MediaEntry.EMPTY;
                // Absent time fields default to -9223372036854775807 (Long.MIN_VALUE + 1), the
                // same marker the metadata branch treats as unset. The duration uses it too, while
                // the default position, period indexes and first-period offset default to 0.
                long presentationStartMs = windowBundle.getLong(TimelineWindow.FIELD_PRESENTATION_START_MS, -9223372036854775807L);
                long windowStartMs = windowBundle.getLong(TimelineWindow.FIELD_WINDOW_START_MS, -9223372036854775807L);
                long epochOffsetMs = windowBundle.getLong(TimelineWindow.FIELD_EPOCH_OFFSET_MS, -9223372036854775807L);
                boolean seekable = windowBundle.getBoolean(TimelineWindow.FIELD_SEEKABLE, false);
                boolean dynamic = windowBundle.getBoolean(TimelineWindow.FIELD_DYNAMIC, false);
                Bundle liveBundle = windowBundle.getBundle(TimelineWindow.FIELD_LIVE_SETTINGS);
                // Live settings stay null when their nested Bundle is absent.
                ButtonLambda liveSettings = liveBundle != null ? ButtonLambda.fromBundle(liveBundle) : null;
                boolean windowPlaceholder = windowBundle.getBoolean(TimelineWindow.FIELD_PLACEHOLDER, false);
                long defaultPositionUs = windowBundle.getLong(TimelineWindow.FIELD_DEFAULT_POSITION_US, 0L);
                long windowDurationUs = windowBundle.getLong(TimelineWindow.FIELD_DURATION_US, -9223372036854775807L);
                int firstPeriodIndex = windowBundle.getInt(TimelineWindow.FIELD_FIRST_PERIOD_INDEX, 0);
                int lastPeriodIndex = windowBundle.getInt(TimelineWindow.FIELD_LAST_PERIOD_INDEX, 0);
                long positionInFirstPeriodUs = windowBundle.getLong(TimelineWindow.FIELD_POSITION_IN_FIRST_PERIOD_US, 0L);
                TimelineWindow timelineWindow = new TimelineWindow();
                // The uid is always TimelineWindow.DEFAULT_UID and the third argument is null,
                // because the Bundle holds neither.
                timelineWindow.set(TimelineWindow.DEFAULT_UID, mediaEntry, null, presentationStartMs, windowStartMs, epochOffsetMs, seekable, dynamic, liveSettings, defaultPositionUs, windowDurationUs, firstPeriodIndex, lastPeriodIndex, positionInFirstPeriodUs);
                // Placeholder is not among set()'s arguments, so it is assigned separately
                // afterwards.
                timelineWindow.isPlaceholder = windowPlaceholder;
                return timelineWindow;
            case 6:
                Bundle periodBundle = (Bundle) obj;
                int windowIndex = periodBundle.getInt(TimelinePeriod.FIELD_WINDOW_INDEX, 0);
                long periodDurationUs = periodBundle.getLong(TimelinePeriod.FIELD_DURATION_US, -9223372036854775807L);
                long positionInWindowUs = periodBundle.getLong(TimelinePeriod.FIELD_POSITION_IN_WINDOW_US, 0L);
                boolean periodPlaceholder = periodBundle.getBoolean(TimelinePeriod.FIELD_PLACEHOLDER, false);
                // With no schedule Bundle the period gets AdSchedule.NONE; otherwise the groups
                // are rebuilt one by one.
                Bundle scheduleBundle = periodBundle.getBundle(TimelinePeriod.FIELD_AD_SCHEDULE);
                AdSchedule adSchedule;
                if (scheduleBundle != null) {
                    ArrayList groupBundles = scheduleBundle.getParcelableArrayList(AdSchedule.FIELD_GROUPS);
                    // The array matches the group list's size, or is empty when the list is
                    // missing, so each slot is filled by the loop below.
                    AdGroup[] adGroups = groupBundles == null ? new AdGroup[0] : new AdGroup[groupBundles.size()];
                    if (groupBundles != null) {
                        for (int groupIndex = 0; groupIndex < groupBundles.size(); groupIndex++) {
                            Bundle groupBundle = (Bundle) groupBundles.get(groupIndex);
                            // Group scalars use Bundle's own defaults (0 or false) when their keys
                            // are absent.
                            long groupTimeUs = groupBundle.getLong(AdGroup.FIELD_TIME_US);
                            int count = groupBundle.getInt(AdGroup.FIELD_COUNT);
                            int originalCount = groupBundle.getInt(AdGroup.FIELD_ORIGINAL_COUNT);
                            ArrayList uris = groupBundle.getParcelableArrayList(AdGroup.FIELD_URIS);
                            ArrayList entryBundles = groupBundle.getParcelableArrayList(AdGroup.FIELD_MEDIA_ENTRIES);
                            int[] states = groupBundle.getIntArray(AdGroup.FIELD_STATES);
                            long[] durationsUs = groupBundle.getLongArray(AdGroup.FIELD_DURATIONS_US);
                            long contentResumeOffsetUs = groupBundle.getLong(AdGroup.FIELD_CONTENT_RESUME_OFFSET_US);
                            boolean serverSideInserted = groupBundle.getBoolean(AdGroup.FIELD_SERVER_SIDE_INSERTED);
                            ArrayList ids = groupBundle.getStringArrayList(AdGroup.FIELD_IDS);
                            boolean groupPlaceholder = groupBundle.getBoolean(AdGroup.FIELD_PLACEHOLDER);
                            // Missing states, durations and ids each become empty arrays, never
                            // null.
                            if (states == null) {
                                states = new int[0];
                            }
                            // Entries come from the entry Bundles when present, else from the URI
                            // list, else an empty array. For example, no entry list and two URIs
                            // give two entries built by MediaEntry.fromUri. Null list elements
                            // stay null in the array.
                            MediaEntry[] entries = entryBundles == null ? uris == null ? new MediaEntry[0] : new MediaEntry[uris.size()] : new MediaEntry[entryBundles.size()];
                            if (entryBundles != null) {
                                for (int entryIndex = 0; entryIndex < entryBundles.size(); entryIndex++) {
                                    Bundle entryBundle = (Bundle) entryBundles.get(entryIndex);
                                    entries[entryIndex] = entryBundle == null ? null : MediaEntry.fromBundle(entryBundle);
                                }
                            } else if (uris != null) {
                                for (int uriIndex = 0; uriIndex < uris.size(); uriIndex++) {
                                    Uri entryUri = (Uri) uris.get(uriIndex);
                                    entries[uriIndex] = entryUri == null ? null : MediaEntry.fromUri(entryUri);
                                }
                            }
                            if (durationsUs == null) {
                                durationsUs = new long[0];
                            }
                            String[] idArray = new String[0];
                            if (ids != null) {
                                // toArray with a zero-length argument allocates an array of the
                                // list's size when the list is non-empty.
                                idArray = (String[]) ids.toArray(idArray);
                            }
                            adGroups[groupIndex] = new AdGroup(groupTimeUs, count, originalCount, states, entries, durationsUs, contentResumeOffsetUs, serverSideInserted, idArray, groupPlaceholder);
                        }
                    }
                    long adResumePositionUs = scheduleBundle.getLong(AdSchedule.FIELD_RESUME_POSITION_US, 0L);
                    // Schedule defaults are a resume position of 0, the unset marker for content
                    // duration, and a removed count of 0.
                    long contentDurationUs = scheduleBundle.getLong(AdSchedule.FIELD_CONTENT_DURATION_US, -9223372036854775807L);
                    int removedGroupCount = scheduleBundle.getInt(AdSchedule.FIELD_REMOVED_COUNT, 0);
                    adSchedule = new AdSchedule(adGroups, adResumePositionUs, contentDurationUs, removedGroupCount);
                } else {
                    adSchedule = AdSchedule.NONE;
                }
                TimelinePeriod timelinePeriod = new TimelinePeriod();
                // Period id and uid are passed as null because the Bundle holds neither.
                timelinePeriod.set(null, null, windowIndex, periodDurationUs, positionInWindowUs, adSchedule, periodPlaceholder);
                return timelinePeriod;
            case 7:
                Bundle formatBundle = (Bundle) obj;
                TrackFormat trackFormat = TrackFormat.DEFAULT;
                TrackFormatBuilder builder = new TrackFormatBuilder();
                // The class loader is set before reading values, so parcelables such as DrmData
                // are unmarshalled with MediaLibraryInfo's loader.
                if (formatBundle != null) {
                    int sdkInt = PlatformInfo.sdkInt;
                    formatBundle.setClassLoader(MediaLibraryInfo.class.getClassLoader());
                }
                // Falls back to the default format's value; both TrackFormat.DEFAULT references
                // here are the same object.
                int maxInputSize = formatBundle.getInt(TrackFormat.FIELD_MAX_INPUT_SIZE, trackFormat.maxInputSize);
                ArrayList initializationData = new ArrayList();
                // Each entry is stored under the base key plus "_" and a base-36 index.
                while (true) {
                    byte[] byteArray = formatBundle.getByteArray(TrackFormat.FIELD_INITIALIZATION_DATA + "_" + Integer.toString(chunkIndex, 36));
                    // Keys are read in order until the first missing one, so a gap ends the list:
                    // with chunks at indexes 0, 1 and 3, only 0 and 1 are kept. Index 10 is looked
                    // up with suffix "_a".
                    if (byteArray == null) {
                        break;
                    }
                    initializationData.add(byteArray);
                    chunkIndex++;
                }
                TrackFormat defaults = TrackFormat.DEFAULT;
                String formatId = formatBundle.getString(TrackFormat.FIELD_ID);
                // Each absent string field falls back to the matching field of the default format,
                // and absent numeric fields do the same through the getInt, getLong and getFloat
                // defaults.
                if (formatId == null) {
                    formatId = defaults.id;
                }
                builder.id = formatId;
                String formatLabel = formatBundle.getString(TrackFormat.FIELD_LABEL);
                if (formatLabel == null) {
                    formatLabel = defaults.label;
                }
                builder.label = formatLabel;
                List labelBundles = formatBundle.getParcelableArrayList(TrackFormat.FIELD_LABELS);
                ButtonVariant labelList;
                // With no label list the builder gets ButtonVariant.EMPTY.
                if (labelBundles == null) {
                    labelList = ButtonVariant.EMPTY;
                } else {
                    ItemSnapshotBuilder labelBuilder = ItemSnapshot.builder();
                    for (int labelIndex = 0; labelIndex < labelBundles.size(); labelIndex++) {
                        Bundle labelBundle = (Bundle) labelBundles.get(labelIndex);
                        // Each label Bundle must be non-null and must carry a value, or a
                        // NullPointerException is thrown; the language may be null.
                        labelBundle.getClass();
                        String labelLanguage = labelBundle.getString(TrackLabel.FIELD_LANGUAGE);
                        String labelValue = labelBundle.getString(TrackLabel.FIELD_VALUE);
                        labelValue.getClass();
                        labelBuilder.add(new TrackLabel(labelLanguage, labelValue));
                    }
                    labelList = labelBuilder.build();
                }
                builder.labels = ItemSnapshot.copyOf(labelList);
                String formatLanguage = formatBundle.getString(TrackFormat.FIELD_LANGUAGE);
                if (formatLanguage == null) {
                    formatLanguage = defaults.language;
                }
                builder.language = formatLanguage;
                builder.selectionFlags = formatBundle.getInt(TrackFormat.FIELD_SELECTION_FLAGS, defaults.selectionFlags);
                builder.roleFlags = formatBundle.getInt(TrackFormat.FIELD_ROLE_FLAGS, defaults.roleFlags);
                builder.auxiliaryTrackType = formatBundle.getInt(TrackFormat.FIELD_AUXILIARY_TRACK_TYPE, defaults.auxiliaryTrackType);
                builder.averageBitrate = formatBundle.getInt(TrackFormat.FIELD_AVERAGE_BITRATE, defaults.averageBitrate);
                builder.peakBitrate = formatBundle.getInt(TrackFormat.FIELD_PEAK_BITRATE, defaults.peakBitrate);
                String codecs = formatBundle.getString(TrackFormat.FIELD_CODECS);
                if (codecs == null) {
                    codecs = defaults.codecs;
                }
                builder.codecs = codecs;
                String containerMimeType = formatBundle.getString(TrackFormat.FIELD_CONTAINER_MIME_TYPE);
                if (containerMimeType == null) {
                    containerMimeType = defaults.containerMimeType;
                }
                // Both MIME types are normalized after the default fallback, so a default value
                // also passes through MediaTypeUtil.normalize.
                builder.containerMimeType = MediaTypeUtil.normalize(containerMimeType);
                String sampleMimeType = formatBundle.getString(TrackFormat.FIELD_SAMPLE_MIME_TYPE);
                if (sampleMimeType == null) {
                    sampleMimeType = defaults.sampleMimeType;
                }
                builder.sampleMimeType = MediaTypeUtil.normalize(sampleMimeType);
                builder.maxInputSize = maxInputSize;
                builder.initializationData = initializationData;
                // DRM data and projection data have no fallback and stay null when absent.
                builder.drmData = (DrmData) formatBundle.getParcelable(TrackFormat.FIELD_DRM_DATA);
                builder.subsampleOffsetUs = formatBundle.getLong(TrackFormat.FIELD_SUBSAMPLE_OFFSET_US, defaults.subsampleOffsetUs);
                builder.width = formatBundle.getInt(TrackFormat.FIELD_WIDTH, defaults.width);
                builder.height = formatBundle.getInt(TrackFormat.FIELD_HEIGHT, defaults.height);
                builder.frameRate = formatBundle.getFloat(TrackFormat.FIELD_FRAME_RATE, defaults.frameRate);
                builder.rotationDegrees = formatBundle.getInt(TrackFormat.FIELD_ROTATION_DEGREES, defaults.rotationDegrees);
                builder.pixelWidthHeightRatio = formatBundle.getFloat(TrackFormat.FIELD_PIXEL_WIDTH_HEIGHT_RATIO, defaults.pixelWidthHeightRatio);
                builder.projectionData = formatBundle.getByteArray(TrackFormat.FIELD_PROJECTION_DATA);
                builder.stereoMode = formatBundle.getInt(TrackFormat.FIELD_STEREO_MODE, defaults.stereoMode);
                builder.maxSubLayers = formatBundle.getInt(TrackFormat.FIELD_MAX_SUB_LAYERS, defaults.maxSubLayers);
                Bundle colorBundle = formatBundle.getBundle(TrackFormat.FIELD_COLOR_SETTINGS);
                // Color settings are set only when their Bundle exists; inside it each missing int
                // becomes -1 and missing HDR info becomes null.
                if (colorBundle != null) {
                    Object defaultColor = ColorSettings.DEFAULT;
                    builder.colorSettings = new ColorSettings(colorBundle.getInt(ColorSettings.FIELD_COLOR_SPACE, -1), colorBundle.getInt(ColorSettings.FIELD_COLOR_RANGE, -1), colorBundle.getInt(ColorSettings.FIELD_COLOR_TRANSFER, -1), colorBundle.getInt(ColorSettings.FIELD_LUMA_BIT_DEPTH, -1), colorBundle.getInt(ColorSettings.FIELD_CHROMA_BIT_DEPTH, -1), colorBundle.getByteArray(ColorSettings.FIELD_HDR_INFO));
                }
                builder.channelCount = formatBundle.getInt(TrackFormat.FIELD_CHANNEL_COUNT, defaults.channelCount);
                builder.sampleRate = formatBundle.getInt(TrackFormat.FIELD_SAMPLE_RATE, defaults.sampleRate);
                builder.pcmEncoding = formatBundle.getInt(TrackFormat.FIELD_PCM_ENCODING, defaults.pcmEncoding);
                builder.encoderDelay = formatBundle.getInt(TrackFormat.FIELD_ENCODER_DELAY, defaults.encoderDelay);
                builder.encoderPadding = formatBundle.getInt(TrackFormat.FIELD_ENCODER_PADDING, defaults.encoderPadding);
                builder.accessibilityChannel = formatBundle.getInt(TrackFormat.FIELD_ACCESSIBILITY_CHANNEL, defaults.accessibilityChannel);
                builder.tileCountHorizontal = formatBundle.getInt(TrackFormat.FIELD_TILE_COUNT_HORIZONTAL, defaults.tileCountHorizontal);
                builder.tileCountVertical = formatBundle.getInt(TrackFormat.FIELD_TILE_COUNT_VERTICAL, defaults.tileCountVertical);
                builder.cryptoType = formatBundle.getInt(TrackFormat.FIELD_CRYPTO_TYPE, defaults.cryptoType);
                return new TrackFormat(builder);
            case 8:
                ButtonState buttonState = (ButtonState) obj;
                buttonState.getClass();
                Bundle stateBundle = new Bundle();
                // The track group is nested as its own Bundle via toBundle(), while the support
                // and selection arrays are stored as given.
                stateBundle.putBundle(ButtonState.FIELD_GROUP, buttonState.group.toBundle());
                stateBundle.putIntArray(ButtonState.FIELD_SUPPORT, buttonState.support);
                stateBundle.putBooleanArray(ButtonState.FIELD_SELECTED, buttonState.selected);
                stateBundle.putBoolean(ButtonState.FIELD_ADAPTIVE_SUPPORTED, buttonState.adaptiveSupported);
                return stateBundle;
            case 9:
                Bundle savedState = (Bundle) obj;
                Bundle trackGroupBundle = savedState.getBundle(ButtonState.FIELD_GROUP);
                // A saved state without the group Bundle throws NullPointerException.
                trackGroupBundle.getClass();
                TrackGroupInfo trackGroupInfo = TrackGroupInfo.fromBundle(trackGroupBundle);
                int[] support = savedState.getIntArray(ButtonState.FIELD_SUPPORT);
                int length = trackGroupInfo.length;
                // Missing arrays are sized from the group's length: a group of length 3 gives
                // support {0, 0, 0} and selected {false, false, false}.
                if (support == null) {
                    support = new int[length];
                }
                boolean[] selected = savedState.getBooleanArray(ButtonState.FIELD_SELECTED);
                if (selected == null) {
                    selected = new boolean[length];
                }
                // Adaptive support defaults to false when absent.
                return new ButtonState(trackGroupInfo, savedState.getBoolean(ButtonState.FIELD_ADAPTIVE_SUPPORTED, false), support, selected);
            case 11:
                // Type 11 returns its input unchanged after the cast.
                return (ContainerTrack) obj;
            default:
                // Every remaining type, including 10 and 12, reads the entry's time and maps the
                // unset marker to 0; for example, 5000 stays 5000.
                long timeUs = ((MetadataEntry) obj).timeUs;
                return timeUs != -9223372036854775807L ? timeUs : 0L;
        }
    }
}
