package com.lanvotro.instrument.internal;

import android.view.View;

import java.util.List;

final class ViewLookupTask
    implements Runnable
{

    @Override
    public final void run()
    {
        int viewHash = 0;
        // Only the first id is parsed; an empty list or a hash of 0 skips the registry lookup.
        if (!ids.isEmpty()) {
            viewHash = StringUtils.parseHash((CharSequence) ids.get(0));
        }
        ViewNode node = null;
        if (viewHash != 0) {
            node = ViewNodeRegistry.findByHash(viewHash);
        }

        // When no live view is found, the primary id, else the fallback id, is logged as an event
        // instead.
        if (node == null || node.viewRef.get() == null) {
            String tag = StringUtils.isEmpty(primaryId) ? fallbackId : primaryId;
            if (!StringUtils.isEmpty(tag)) {
                DomWriter.logEvent("", tag, "");
            }
            return;
        }

        // The found node is used directly only when that flag is set and its view is tracked;
        // otherwise it is resolved through PageTracker.
        ViewNode target = StyleKeys.useDirectView && StringUtils.isTrackedView(node.viewRef.get())
                ? node : PageTracker.resolveNode(node);
        View view = target.viewRef.get();
        String viewId = GridItemPlacer.getViewId(view);
        PageTracker.onViewFound(owner, view, primaryId, viewId, false);
        PageTracker.onViewId(owner, view, viewId);
    }

    private PageTracker owner;

    private List ids;

    private String primaryId;

    private String fallbackId;

    public ViewLookupTask(PageTracker pageTracker, List list, String s, String s1)
    {
        owner = pageTracker;
        ids = list;
        primaryId = s;
        fallbackId = s1;
    }
}
