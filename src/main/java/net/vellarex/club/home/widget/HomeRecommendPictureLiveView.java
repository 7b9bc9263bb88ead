/*
 * Renders one picture-live album card of the home feed from a HomeRecommendInfoV2, inflated from
 * home_widegt_recommend_picture_live. bindView fills in the cover from the first album image, a
 * capped image-count badge, the album title, the chamber logo and name, a formatted creation time
 * and the follow markers, each with its own fallback. The constructors call init directly and the
 * setup hooks are empty, so bindView is the only place content is set.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonhome.bean.HomeRecommendInfoV2;
import net.vellarex.club.commonscommon.bean.PictureLiveAlbumImageInfo;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.home.R;

public class HomeRecommendPictureLiveView extends FrameLayout implements IView<WidgetHolder>, IBindView<HomeRecommendInfoV2, CommonHolder> {
    private final WidgetHolder mHolder = getHolder();
    public HomeRecommendPictureLiveView(Context context) {
        super(context);
        init(null);
    }

    public HomeRecommendPictureLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public HomeRecommendPictureLiveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.home_widegt_recommend_picture_live, this);
    }

    @Override
    public void init(Object object) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void bindView(CommonHolder commonHolder, int viewType, View convertView, int position, HomeRecommendInfoV2 data) {
        String coverImgUrl = null;
        // The album image list must be non-null. An empty list shows the default flow image;
        // otherwise the first image's small URL is loaded with that same default.
        List<PictureLiveAlbumImageInfo> imgList = data.getAlbumImages();
        if (!imgList.isEmpty()) {
            PictureLiveAlbumImageInfo imgInfo = imgList.get(0);
            coverImgUrl = imgInfo.getSmallImg();
            getHolder().$(R.id.iv).<CommonHolder>imageDefault(coverImgUrl, R.drawable.common_ic_flow_def_img);
        } else {
            getHolder().$(R.id.iv).image(Integer.valueOf(R.drawable.common_ic_flow_def_img));
        }

        Integer imgCount = data.getImgCount();
        // A null count is treated as 0. Counts from 1 to 99 go through the format string, e.g. 42
        // formats 42, and 100 or more shows "99+". A count of 0 or below leaves the text empty and
        // hides the whole ll_count badge.
        int imgCountInt = imgCount != null ? imgCount : 0;
        String imgCountStr = "";
        if (imgCountInt > 0 && imgCountInt < 100) {
            imgCountStr = ResUtils.getString(R.string.common_picture_total_format2, imgCountInt);
        } else if (imgCountInt >= 100) {
            imgCountStr = "99+";
        }
        getHolder().$(R.id.tv_count).text(imgCountStr);
        getHolder().$(R.id.ll_count).visible(imgCountInt > 0);

        String title = data.getAlbumName();
        getHolder().$(R.id.tv_title).text(title);

        String schoolName = data.getChamberName();
        // Logo and name are shown together only when the chamber name is non-empty; the logo falls
        // back to the business-school drawable.
        boolean nameVisible = !TextUtils.isEmpty(schoolName);
        String schoolLogUrl = data.getChamberLogo();
        getHolder().$(R.id.iv_name).<CommonHolder>imageDefault(schoolLogUrl, R.drawable.home_ic_business_school).visible(nameVisible);
        getHolder().$(R.id.tv_name).text(schoolName).visible(nameVisible);

        String timeText = "";
        String createTime = data.getCreateTime();
        // A createTime that fails to parse or format is swallowed, leaving the time text empty.
        if (!TextUtils.isEmpty(createTime)) {
            try {
                timeText = TimeUtils.getPictureLiveTime(Long.parseLong(createTime));
            } catch (Exception e) {
            }
        }
        getHolder().$(R.id.tv_time).text(timeText);

        // Both follow views are shown or hidden by the same flag.
        boolean isFollowed = data.isFollow();
        getHolder().$(R.id.iv_follow).visible(isFollowed);
        getHolder().$(R.id.tv_follow).visible(isFollowed);
    }
}
