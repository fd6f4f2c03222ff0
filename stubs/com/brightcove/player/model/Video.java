// Stand-in for a video of the video SDK (com.brightcove.player.model), which no registry here serves: its id, name,
// description, poster image and sources, as the catalog's answer gives them.
package com.brightcove.player.model;

import java.net.URI;
import java.util.List;

public final class Video {
    private final String id;
    private final String name;
    private final String description;
    private final URI posterImage;
    private final List<Source> sources;

    public Video(String id, String name, String description, URI posterImage, List<Source> sources) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.posterImage = posterImage;
        this.sources = sources;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public URI getPosterImage() {
        return posterImage;
    }

    public List<Source> getSources() {
        return sources;
    }
}
