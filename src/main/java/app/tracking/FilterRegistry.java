/*
 * At class load, passes the four DEFAULT feature filters to GridItemPlacer.place in a fixed order,
 * so this runs once before first use of the class; DEFAULT_MODE is the constant 0.
 */
package app.tracking;

import collections.GridItemPlacer;

import filtering.FeatureFilter;

import modules.BackupManager;
import modules.FilterListener;
import modules.LogoutListener;
import modules.SuggestionPayload;

public abstract class FilterRegistry {

    public static final int DEFAULT_MODE = 0;

    static {
        GridItemPlacer.place(new FeatureFilter[]{
                FilterListener.DEFAULT,
                BackupManager.DEFAULT,
                LogoutListener.DEFAULT,
                SuggestionPayload.DEFAULT
        });
    }
}
