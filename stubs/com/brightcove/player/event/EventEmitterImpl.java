// Stand-in for the video SDK's event emitter (com.brightcove.player.event), which no registry here serves. The app only
// hands a new one to the catalog's builder; nothing listens to it.
package com.brightcove.player.event;

public class EventEmitterImpl {
}
