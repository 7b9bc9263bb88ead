/*
 * Read-only display of an expert's profile, filled from a MyExpertDetailInfo. The "edit identity"
 * link appears only when the shown userId is the logged-in user. setUserId should be called before
 * setMyExpertDetailInfo, because updateView reads userId while drawing and nothing redraws the
 * view when the id changes later. The edit link itself reads userId when it is clicked.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.commonmy.bean.MyExpertDetailInfo;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.my.R;
import net.vellarex.club.my.utils.MyDataUtils;

public class MyExpertBaseInfoView extends FrameLayout implements IView<WidgetHolder>{
    private WidgetHolder mHolder;
    protected MyExpertDetailInfo detailInfo;
    /**
     * Compared with UserInfoManager.getId() to decide ownership and passed to the identity edit
     * screen.
     */
    protected String userId;

    public MyExpertBaseInfoView(Context context) {
        super(context);
        mHolder = getHolder();
        init(null);
    }

    public MyExpertBaseInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHolder = getHolder();
        init(attrs);
    }

    public MyExpertBaseInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.my_widget_expert_base_info, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        // 编辑身份
        getHolder().$(R.id.tv_edit_identity).listener((OnClickListener) view -> {
            // userId is read at click time, so it may be null if setUserId was never called.
            MyRouteUtils.goMyExpertIdentityEditActivity(getContext(), userId);
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Requires a non-null detailInfo. An empty photo is replaced by the current user's avatar on
     * the caller's own object before drawing.
     */
    public void setMyExpertDetailInfo(MyExpertDetailInfo detailInfo) {
        this.detailInfo = detailInfo;
        if (TextUtils.isEmpty(this.detailInfo.getPhoto())) {
            this.detailInfo.setPhoto(UserInfoManager.getAvatar());
        }
        updateView();
    }

    private void updateView() {
        // True only when userId is set and equals the logged-in id; for example "42" against "42"
        // shows the edit link, while a null or different id hides it.
        boolean isMy = null != userId && userId.equals(UserInfoManager.getId());
        String industry = MyDataUtils.formatTracesStrFromExpertDetailInfo(detailInfo);
        String labels = MyDataUtils.formatLabelsStrFromExpertDetailInfo(detailInfo);
        // avatar
        getHolder().$(R.id.rsiv_photo).image(detailInfo.getPhoto());
        // name
        getHolder().$(R.id.tv_name).text(detailInfo.getName());
        // phone
        getHolder().$(R.id.tv_phone).text(detailInfo.getContactPhone());
        // profile
        getHolder().$(R.id.tv_profile).text(detailInfo.getPersonalIntroduction());
        // industry
        getHolder().$(R.id.tv_industry_invoked).text(industry);
        // expert labels
        getHolder().$(R.id.tv_expert_label).text(labels);
        // company
        getHolder().$(R.id.tv_company).text(detailInfo.getCompanyName());
        // title
        getHolder().$(R.id.tv_title).text(detailInfo.getTitle());

        // edit identity
        getHolder().$(R.id.tv_edit_identity).visible(isMy);
    }
}
