// Stand-in for a catalog lookup's error of the video SDK (com.brightcove.player.edge), which no registry here serves.
package com.brightcove.player.edge;

public final class CatalogError {
    private final String message;

    public CatalogError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}
