// Stand-in for the Polyv live SDK's older names (com.easefun.polyv SDK parts), live video that cannot be had here: a channel's details.
package com.easefun.polyv.livescenes.model;

import com.plv.livescenes.model.PLVLiveClassDetailVO;

public class PolyvLiveClassDetailVO extends PLVLiveClassDetailVO {
}
