// Stand-in for one playable rendition of a video of the video SDK (com.brightcove.player.model), which no registry here
// serves: its URL and media type as the catalog's answer gives them ("src", "type").
package com.brightcove.player.model;

public final class Source {
    private final String url;
    private final String type;

    public Source(String url, String type) {
        this.url = url;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }
}
