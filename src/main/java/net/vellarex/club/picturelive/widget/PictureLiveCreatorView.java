/*
 * Album header showing the creator's avatar and name and, when the album is tied to a business,
 * that business's name plus a button. setDetailInfo fills the views and stores the user id,
 * business id and activity type that onClick later reads. The button routes to activity details,
 * and the avatar routes through MyRouteUtils.goMy with the user id. Listeners are attached in
 * initEvent during construction, so taps can arrive before setDetailInfo has run.
 */
package net.vellarex.club.picturelive.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonpicturelive.bean.PictureLiveAlbumDetailsInfo;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.commonysh.utils.ChamberActivityUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.picturelive.R;

public class PictureLiveCreatorView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    private WidgetHolder mHolder;

    /**
     * Set by setDetailInfo and null until it runs; onClick passes them to the routers as they
     * stand.
     */
    private String mUserId;
    private String mBusinessId;
    private String mActivityType;

    public PictureLiveCreatorView(Context context) {
        this(context, null);
    }

    public PictureLiveCreatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PictureLiveCreatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.picturelive_widget_creator, this);
    }

    @Override
    public void init(Object root) {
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
        getHolder().$(R.id.tv_go_activity).listener(this);
        getHolder().$(R.id.iv_logo).listener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_go_activity == id) {
            // The activity type is reduced to a flag by ChamberActivityUtils.isNewActivity before
            // routing, and the third argument is always null here.
            ActivityRouteUtil.goActivityDetails(getContext(), mBusinessId, null, ChamberActivityUtils.isNewActivity(mActivityType));
        } else if (R.id.iv_logo == id) {
            MyRouteUtils.goMy(getContext(), mUserId);
        }
    }

    /**
     * 设置详情
     */
    public void setDetailInfo(PictureLiveAlbumDetailsInfo detailsInfo) {
        // Without a user object nothing changes: views and stored ids keep whatever an earlier
        // call set.
        if (detailsInfo.getWxUserVO() == null) return;
        PictureLiveAlbumDetailsInfo.WxUserVO wxUserInfo = detailsInfo.getWxUserVO();
        getHolder().$(R.id.iv_logo).image(wxUserInfo.getAvatar());
        getHolder().$(R.id.tv_name).text(wxUserInfo.getUserName());
        this.mUserId = wxUserInfo.getUserId();
        if (detailsInfo.getAlbumAssociatedBusiness() != null) {
            PictureLiveAlbumDetailsInfo.AlbumAssociatedBusinessInfo businessInfo = detailsInfo.getAlbumAssociatedBusiness();
            // The subtitle is shown only when TextUtils.isNull does not report the business name
            // as empty.
            getHolder().$(R.id.tv_subtitle).text(businessInfo.getBusinessName()).visible(!TextUtils.isNull(businessInfo.getBusinessName()));
            mBusinessId = businessInfo.getBusinessId();
            mActivityType = businessInfo.getActivityType();
            getHolder().$(R.id.tv_go_activity).visible(true);
        } else {
            getHolder().$(R.id.tv_go_activity).visible(false);
            getHolder().$(R.id.tv_subtitle).visible(false);
        }
    }

}
