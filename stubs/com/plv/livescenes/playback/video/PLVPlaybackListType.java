// Stand-in for the Polyv live SDK (com.plv), live video that cannot be had here: kinds of playback list.
package com.plv.livescenes.playback.video;

public enum PLVPlaybackListType {
    PLAYBACK, VOD
}
