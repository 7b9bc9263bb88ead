// Stand-in for Sketch (me.panpf.sketch): where a displayed image came from.
package me.panpf.sketch.request;

public enum ImageFrom {
    NETWORK,
    LOCAL,
    MEMORY_CACHE
}
