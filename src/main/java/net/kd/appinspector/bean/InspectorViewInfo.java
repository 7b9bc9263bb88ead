/*
 * Holds the inspector panel's state: the environment and location lists, which entry in each is
 * original, current or selected, the open tab, the fold flag, the view mode and the inspected
 * view. Positions are indexes into the lists, with -1 meaning none. The get...Info methods turn
 * those indexes into entries and fall back to a fresh empty object when an index is out of range.
 * resetInfo and destroy act on this shared state as a whole.
 */
package net.kd.appinspector.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import net.kd.appinspector.data.Inspectors;

public class InspectorViewInfo {
    private int viewMode = Inspectors.ViewMode.Full;

    private List<EnvInfo> envList = new ArrayList<>();
    /**
     * The setters accept any value, so range checks happen only in the get...Info methods.
     */
    private int oriEnvPosition = -1;
    private int curEnvPosition = -1;
    private int selEnvPosition = -1;

    private List<LocationInfo> locList = new ArrayList<>();
    private int curLocPosition = -1;
    private int selLocPosition = -1;

    private int tabType = Inspectors.Tab.Env;
    private boolean isFold = true;
    private ViewInfo viewInfo = new ViewInfo();

    /**
     * Keeps the given list itself and does not reset any positions, so an old index may now fall
     * outside the list, which the getters absorb. A null list makes those getters throw when they
     * call size().
     */
    public void setEnvList(List<EnvInfo> envList) {
        this.envList = envList;
    }

    public void setSelEnvPosition(int position) {
        this.selEnvPosition = position;
    }

    public void setCurEnvPosition(int position) {
        this.curEnvPosition = position;
    }

    public void setOriEnvPosition(int position) {
        this.oriEnvPosition = position;
    }

    public void setSelLocPosition(int position) {
        this.selLocPosition = position;
    }

    public void setCurLocPosition(int position) {
        this.curLocPosition = position;
    }

    public void setFold(boolean fold) {
        this.isFold = fold;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    public void setLocList(List<LocationInfo> locList) {
        this.locList = locList;
    }

    public void setCurViewInfo(ViewInfo curViewInfo) {
        this.viewInfo = curViewInfo;
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }

    public List<EnvInfo> getEnvList() {
        return envList;
    }

    public int getSelEnvPosition() {
        return selEnvPosition;
    }

    public int getCurEnvPosition() {
        return curEnvPosition;
    }

    public int getOriEnvPosition() {
        return oriEnvPosition;
    }

    public int getCurLocPosition() {
        return curLocPosition;
    }

    public int getSelLocPosition() {
        return selLocPosition;
    }

    public int getTabType() {
        return tabType;
    }

    public boolean isFold() {
        return isFold;
    }

    /**
     * With three entries, position 3 or -1 fails the check and yields a new EnvInfo whose name is
     * empty, so callers never receive null.
     */
    public EnvInfo getSelEnvInfo() {
        if (selEnvPosition < envList.size() && selEnvPosition >= 0) {
            return envList.get(selEnvPosition);
        }
        return new EnvInfo();
    }

    public EnvInfo getOriEnvInfo() {
        if (oriEnvPosition < envList.size() && oriEnvPosition >= 0) {
            return envList.get(oriEnvPosition);
        }
        return new EnvInfo();
    }

    public EnvInfo getCurEnvInfo() {
        if (curEnvPosition < envList.size() && curEnvPosition >= 0) {
            return envList.get(curEnvPosition);
        }
        return new EnvInfo();
    }

    public LocationInfo getCurLocInfo() {
        if (curLocPosition < locList.size() && curLocPosition >= 0) {
            return locList.get(curLocPosition);
        }
        return new LocationInfo();
    }

    public ViewInfo getCurViewInfo() {
        return viewInfo;
    }

    public LocationInfo getSelLocInfo() {
        if (selLocPosition < locList.size() && selLocPosition >= 0) {
            return locList.get(selLocPosition);
        }
        return new LocationInfo();
    }

    public int getViewMode() {
        return viewMode;
    }

    public boolean isFocusMode() {
        return viewMode == Inspectors.ViewMode.Focus;
    }

    /**
     * Moves both current and selected back to the original position and shows the environment tab.
     * Location positions, fold state and view mode are left unchanged.
     */
    public void resetInfo() {
        setCurEnvPosition(oriEnvPosition);
        setSelEnvPosition(oriEnvPosition);
        setTabType(Inspectors.Tab.Env);
    }

    public List<LocationInfo> getLocList() {
        return locList;
    }

    public boolean hasViewInfo() {
        // The default ViewInfo has an empty class name, so this stays false until a view with a
        // class name is set.
        return viewInfo != null && !TextUtils.isEmpty(viewInfo.className);
    }

    public void destroy() {
        if (viewInfo == null) {
            return;
        }
        viewInfo.destroy();
    }
}
