// Stand-in for the Polyv live SDK (com.plv), live video that cannot be had here: beauty filter options.
package com.plv.beauty.api.options;

public enum PLVBeautyOption {
    BEAUTY_WHITEN, BEAUTY_SMOOTH, BEAUTY_SHARPEN
}
