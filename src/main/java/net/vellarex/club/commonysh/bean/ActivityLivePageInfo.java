/*
 * Wraps one page of live-activity entries as a single banner item: getXBannerUrl hands the banner
 * the whole list, so one banner page can show several activities.
 */
package net.vellarex.club.commonysh.bean;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

import java.util.List;

import net.vellarex.club.commonscommon.bean.ActivityLiveInfo;

/**
 * desc   : 现场活动数据
 */
public class ActivityLivePageInfo implements BaseBannerInfo {

    private List<ActivityLiveInfo> list;

    public ActivityLivePageInfo(List<ActivityLiveInfo> list) {
        this.list = list;
    }

    public List<ActivityLiveInfo> getList() {
        return list;
    }

    public void setList(List<ActivityLiveInfo> list) {
        this.list = list;
    }

    @Override
    public Object getXBannerUrl() {
        return list;
    }

    @Override
    public String getXBannerTitle() {
        return null;
    }
}
