/*
 * Plain stand-in for the video player SDK's interactivity module (not served by any registry): one annotation of a
 * video; the app reads none of its fields.
 */
package com.brightcove.player.interactivity.models;

public class Annotation {
}
