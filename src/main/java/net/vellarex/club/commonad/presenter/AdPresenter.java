package net.vellarex.club.commonad.presenter;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.vellarex.club.commonad.data.AdApis;
import net.vellarex.club.commonad.utils.AdApi;

/**
 * 广告的Presenter
 */

public class AdPresenter extends CommonPresenter<CommonBindInfo> {

    /**
     * 获取轮播图文的设置
     */
    public void getImageTextBannerSetting(OnNetWorkCallback... callbacks){
        get(AdApis.Get_ImageText_Banner_Setting)
                .api(AdApi.get().getImageTextBannerSetting())
                .start(getCallback(callbacks));
    }

    /**
     * 获取推荐图文
     */
    public void getRecommendImageTextList(OnNetWorkCallback... callbacks){
        get(AdApis.Get_Recommend_ImageText_List)
                .api(AdApi.get().getRecommendImageTextList())
                .start(getCallback(callbacks));
    }

    /**
     * 获取推荐课程
     */
    public void getRecommendCourseList(OnNetWorkCallback... callbacks){
        get(AdApis.Get_Recommend_Course_List)
                .api(AdApi.get().getRecommendCourseList())
                .start(getCallback(callbacks));
    }
}
