// Stand-in for a video of the video SDK (com.brightcove.player.model), which no registry here serves: its id, name and
// sources, as the catalog's answer gives them.
package com.brightcove.player.model;

import java.util.List;

public final class Video {
    private final String id;
    private final String name;
    private final List<Source> sources;

    public Video(String id, String name, List<Source> sources) {
        this.id = id;
        this.name = name;
        this.sources = sources;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Source> getSources() {
        return sources;
    }
}
