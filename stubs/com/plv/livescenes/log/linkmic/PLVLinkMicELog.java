// Stand-in for the Polyv live SDK (com.plv), live video that cannot be had here: the log module of link-mic.
package com.plv.livescenes.log.linkmic;

public class PLVLinkMicELog {
}
