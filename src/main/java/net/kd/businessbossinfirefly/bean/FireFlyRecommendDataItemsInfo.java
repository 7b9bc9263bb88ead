/*
 * Wraps either one channel item or a list of channel items, so a single object can feed the
 * recommend list or a banner. As a banner entry it offers the list as its image source and has no
 * title.
 */
package net.kd.businessbossinfirefly.bean;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

import java.io.Serializable;
import java.util.List;

import net.kd.modelbossinfirefly.FireFlyChannelDataItemsInfo;

/**
 * 描述: 推荐列表或者banner数据类
 */
public class FireFlyRecommendDataItemsInfo extends FireFlyChannelDataItemsInfo implements Serializable, BaseBannerInfo {
    public static final int Content_3 = 3;
    private FireFlyChannelDataItemsInfo infos;
    //banner数据
    public List<FireFlyChannelDataItemsInfo> infoList;


    public FireFlyRecommendDataItemsInfo(FireFlyChannelDataItemsInfo info) {
        this.infos = info;

    }

    public FireFlyRecommendDataItemsInfo(List<FireFlyChannelDataItemsInfo> infoList) {
        this.infoList = infoList;
    }

    @Override
    public Object getXBannerUrl() {
        return this.infoList;
    }

    @Override
    public String getXBannerTitle() {
        return null;
    }
}
