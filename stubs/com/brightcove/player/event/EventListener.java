// Stand-in for the video SDK's event listener (com.brightcove.player.event), which no registry here serves.
package com.brightcove.player.event;

public interface EventListener {
    void processEvent(Event event);
}
