package app.util;

import app.ui3.FileStorage;
import json.JsonProvider;
import wallet.model.UnreadRewardsAndOffers;

/**
 * The wallet's stored read state of its rewards and offers (moved here from ComposeUtils).
 */
public final class StateFlowHelpers {
    private StateFlowHelpers() {
    }

    /**
     * Returns null both when readFile gives null and when reading or decoding throws anything, so
     * callers cannot tell a missing file from a corrupt one.
     */
    public static final UnreadRewardsAndOffers currentUnread(FileStorage fileStorage) {
        try {
            String content = fileStorage.readFile("GetUnreadRewardsAndOffers.json");
            if (content != null) {
                return (UnreadRewardsAndOffers) JsonProvider.INSTANCE.getJson().decodeFromString(UnreadRewardsAndOffers.Companion.serializer(), content);
            }
            return null;
        } catch (Throwable ignored) {
            return null;
        }
    }
}
