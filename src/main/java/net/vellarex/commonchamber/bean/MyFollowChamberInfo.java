/*
 * The list of followed chambers, plus a display flag that starts as false.
 */
package net.vellarex.commonchamber.bean;

import java.util.ArrayList;

public class MyFollowChamberInfo {
    public ArrayList<ChamberInfo> chamberLst;
    public boolean isShowBottomMargin = false;//是否显示最后item的bottom margin
}
