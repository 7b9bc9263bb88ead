/*
 * Organizer and linked-activity panel for an album details page, built on CommonHostInfoView.
 * setAlbumHostInfo has two layouts. When the album shows its organizer, the panel displays the
 * chamber's logo and name, a follow button and, if present, the linked business with a
 * go-to-activity button. Otherwise it shows only the linked activity title, or hides the whole
 * panel. setAlbumHostInfo stores the business id, activity type, chamber id, name, logo and ckey
 * that onClick later uses to open the activity details page or the chamber home page. It must run
 * before those clicks can do anything useful, and it also passes a type code, the album id and the
 * ckey to the superclass.
 */
package net.vellarex.club.picturelive.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commonpicturelive.bean.PictureLiveAlbumDetailsInfo;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.commonysh.utils.ChamberActivityUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.widget.CommonFollowView;
import net.vellarex.club.commonysh.widget.CommonHostInfoView;
import net.vellarex.club.picturelive.R;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

public class PictureLiveHostInfoView extends CommonHostInfoView {

    /**
     * Replaced on every setAlbumHostInfo call. The business id and activity type below change only
     * when a linked business is present, so they can keep values from an earlier bean.
     */
    private PictureLiveAlbumDetailsInfo.AlbumAssociatedBusinessInfo mAlbumAssociatedBusiness;
    private String mBusinessId;
    private String mActivityType;
    //商协会id
    private String mChamberId;
    //商协会名字
    private String mChamberName;
    //商协会logo
    private String mChamberLogo;
    /**
     * Navigation to the chamber home page happens only while this is non-null.
     */
    private String mCkey;

    public PictureLiveHostInfoView(Context context) {
        super(context);
    }

    public PictureLiveHostInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PictureLiveHostInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.picturelive_widget_host_info, this);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        getHolder().$(R.id.tv_go_activity).listener(this);
        getHolder().$(R.id.iv_logo).listener(this);
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs for every click before the ids handled here are checked.
        super.onClick(v);
        int id = v.getId();
        if (R.id.tv_go_activity == id) {
            // Opens the activity details page for the stored business id, with a flag from
            // ChamberActivityUtils.isNewActivity on the stored activity type.
            ActivityRouteUtil.goActivityDetails(getContext(), mBusinessId, null,
                    ChamberActivityUtils.isNewActivity(mActivityType));
        } else if (R.id.iv_logo == id) {
            // The chamber id, name and logo can still be null here if the bean had no ChamberVO.
            if(!TextUtils.isNull(mCkey)) {
                ChamberRouteUtils.goChamberHome(getContext(), mChamberId, mCkey, mChamberName, mChamberLogo);
            }
        }
    }

    public void setAlbumHostInfo(PictureLiveAlbumDetailsInfo bean) {
        // Visibility is reset first because a previous call may have set the panel to GONE.
        setVisibility(VISIBLE);
        mCkey = bean.getCkey();
        mFollowStatus = bean.getFollowChamber();
        mAlbumAssociatedBusiness = bean.getAlbumAssociatedBusiness();
        //判断是否显示主办方
        boolean organizerShowFlag = "1".equals(bean.getOrganizerShow());
        if (organizerShowFlag) {
            //是否已经关注
            boolean followed = mFollowStatus;
            // updataViewStatus(true) makes the follow button visible; the branch below then hides
            // it again or re-shows it based on the follow state.
            updataViewStatus(true);
            //判断是是否要显示关注按钮
            if (followed) {
                getHolder().$(R.id.cfv).visible(false);
            } else {
                updateFollowStatus(mFollowStatus);
                // For a chamber that is not yet followed, the follow button appears only when the
                // album has a ckey.
                getHolder().$(R.id.cfv).visible(!TextUtils.isNull(bean.getCkey()));
                getHolder().f(R.id.cfv, CommonFollowView.class).updateBg(ResUtils.getDrawable(R.drawable.shape_10_solid_fff4eb_bg));
                updateFollowedViewShowStatus(true);
            }
            // 判断是否有主办方
            if (null != bean.getChamberVO()) {
                PictureLiveAlbumDetailsInfo.ChamberVO organizer = bean.getChamberVO();
                //名字
                getHolder().$(R.id.tv_name).text(organizer.getName());
                //logo
                getHolder().$(R.id.iv_logo).image(organizer.getSystemLogo());
                // These values are stored for the logo click.
                mChamberLogo = organizer.getSystemLogo();
                mChamberName = organizer.getName();
                mChamberId = organizer.getId();
            }
            if (null != bean.getAlbumAssociatedBusiness()) {
                // The business-name row is hidden when the name is null or empty.
                getHolder().$(R.id.tv_count).text(mAlbumAssociatedBusiness.getBusinessName())
                        .visible(!TextUtils.isNull(mAlbumAssociatedBusiness.getBusinessName()));
                //获取关联业务id和活动类型
                mBusinessId = mAlbumAssociatedBusiness.getBusinessId();
                mActivityType = mAlbumAssociatedBusiness.getActivityType();
                getHolder().$(R.id.tv_go_activity).visible(true);
            } else {
                getHolder().$(R.id.tv_count).visible(false);
                getHolder().$(R.id.tv_go_activity).visible(false);
            }
            //设置参数
            getHolder().$(R.id.tv_go_activity).marginTopDp(45);
            // Passes the type code, the album id and the ckey to the superclass setters.
            setType("5");
            setTarId(bean.getId());
            setCkey(mCkey);
            getHolder().$(R.id.cl_content).paddingBottomDp(12);

        } else {
            //如果不显示主办方，只判断是不是有关联，有关联的话只显示关联，没有关联直接隐藏
            updataViewStatus(false);
            //关联
            if (null != bean.getAlbumAssociatedBusiness()) {
                //获取相关信息
                getHolder().$(R.id.tv_activity_title).text(mAlbumAssociatedBusiness.getBusinessName()).visible(true);
                //获取关联业务id和活动类型
                mBusinessId = mAlbumAssociatedBusiness.getBusinessId();
                mActivityType = mAlbumAssociatedBusiness.getActivityType();
                // Without an organizer, the go-activity button sits flush, with no top margin and
                // no content padding.
                getHolder().$(R.id.tv_go_activity).visible(true).marginTopDp(0);
                getHolder().$(R.id.cl_content).paddingBottomDp(0);
            } else {//直接整个隐藏
                // If there is neither an organizer to show nor a linked business, the whole panel
                // disappears.
                setVisibility(GONE);
            }
        }
    }

    /**
     * true shows the six organizer views and hides the activity title; false does the reverse.
     */
    private void updataViewStatus(boolean flag) {
        //图标
        getHolder().$(R.id.iv_host).visible(flag);
        getHolder().$(R.id.tv_host).visible(flag);
        getHolder().$(R.id.iv_logo).visible(flag);
        getHolder().$(R.id.cfv).visible(flag);
        getHolder().$(R.id.tv_name).visible(flag);
        getHolder().$(R.id.tv_count).visible(flag);

        getHolder().$(R.id.tv_activity_title).visible(!flag);
    }
}
