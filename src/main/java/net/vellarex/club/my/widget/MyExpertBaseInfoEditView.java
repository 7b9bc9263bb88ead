/*
 * Edit form for an expert's profile, covering avatar, name, phone, industry, profile, company,
 * title and expert labels. Rows are found once in initLayout and given their click handlers in
 * initEvent. setMyExpertDetailInfo must run before any row is tapped, because every edit handler
 * reads detailInfo. Tapping a row opens another screen through route helpers, which pass
 * detailInfo, a numeric field argument and a request code. The avatar row opens a dialog instead.
 * The industry row first rebuilds industryLabels from detailInfo.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonmy.bean.MyExpertDetailInfo;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemand;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.SelectActionView;
import net.vellarex.club.commonysh.utils.PictureUtils;
import net.vellarex.club.my.R;
import net.vellarex.club.my.utils.MyDataUtils;

public class MyExpertBaseInfoEditView extends FrameLayout implements IView<WidgetHolder> {
    private WidgetHolder mHolder;
    protected MyExpertDetailInfo detailInfo;
    /**
     * Starts as an empty SupplyDemand in every constructor and is replaced each time the industry
     * row is tapped. setIndustryLabels lets the owner put a selection back.
     */
    protected SupplyDemand industryLabels;
    /**
     * Holds the view returned by the avatar dialog helper, so the next avatar tap passes it back
     * in.
     */
    private SelectActionView actionView;

    protected MyExpertMixedHorizontalView nameView;
    protected MyExpertMixedHorizontalView phoneView;
    protected MyExpertMixedHorizontalView industryInvokedView;
    protected MyExpertMixedHorizontalView profileView;
    protected MyExpertMixedHorizontalView companyView;
    protected MyExpertMixedHorizontalView titleView;
    protected MyExpertMixedHorizontalView expertLabelView;

    public void setIndustryLabels(SupplyDemand industryLabels) {
        this.industryLabels = industryLabels;
    }

    /**
     * All three constructors do the same steps in the same order: keep the holder, create empty
     * industryLabels, then init. init calls initLayout, which fills the row fields before any
     * other method uses them.
     */
    public MyExpertBaseInfoEditView(Context context) {
        super(context);
        mHolder = getHolder();
        industryLabels = new SupplyDemand();
        init(null);
    }

    public MyExpertBaseInfoEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHolder = getHolder();
        industryLabels = new SupplyDemand();
        init(attrs);
    }

    public MyExpertBaseInfoEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        industryLabels = new SupplyDemand();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.my_widget_expert_base_info_edit, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        // 昵称
        nameView = (MyExpertMixedHorizontalView) getHolder().f(R.id.memhv_name, MyExpertMixedHorizontalView.class);
        // 电话
        phoneView = (MyExpertMixedHorizontalView) getHolder().f(R.id.memhv_phone, MyExpertMixedHorizontalView.class);
        // 业内操盘
        industryInvokedView = (MyExpertMixedHorizontalView) getHolder().f(R.id.memhv_industry_invoked, MyExpertMixedHorizontalView.class);
        // 个人简介
        profileView = (MyExpertMixedHorizontalView) getHolder().f(R.id.memhv_profile, MyExpertMixedHorizontalView.class);
        // 公司
        companyView = (MyExpertMixedHorizontalView) getHolder().f(R.id.memhv_company, MyExpertMixedHorizontalView.class);
        // 职务
        titleView = (MyExpertMixedHorizontalView) getHolder().f(R.id.memhv_title, MyExpertMixedHorizontalView.class);
        // 专家标签
        expertLabelView = (MyExpertMixedHorizontalView) getHolder().f(R.id.memhv_expert_label, MyExpertMixedHorizontalView.class);

        // Six rows get a 180 right-text max width; companyView keeps its layout default. The phone
        // row hides its right icon, and the last row, expert labels, hides its bottom line.
        nameView.setRightTextMaxWidth(180);
        phoneView.setRightTextMaxWidth(180);
        industryInvokedView.setRightTextMaxWidth(180);
        profileView.setRightTextMaxWidth(180);
        titleView.setRightTextMaxWidth(180);
        expertLabelView.setRightTextMaxWidth(180);
        phoneView.setRightIcon(false);
        expertLabelView.setBottomLine(false);
    }

    @Override
    public void initEvent() {
        // No listener is registered for the phone row, so it only displays its value and cannot be
        // tapped to edit from this form.
        getHolder().$(R.id.rsiv_photo).listener((OnClickListener) v -> editAvatar());
        getHolder().$(R.id.memhv_name).listener((OnClickListener) v -> editName());
        getHolder().$(R.id.memhv_industry_invoked).listener((OnClickListener) v -> editIndustryInvoked());
        getHolder().$(R.id.memhv_profile).listener((OnClickListener) v -> editProfile());
        getHolder().$(R.id.memhv_company).listener((OnClickListener) v -> editCompany());
        getHolder().$(R.id.memhv_title).listener((OnClickListener) v -> editTitle());
        getHolder().$(R.id.memhv_expert_label).listener((OnClickListener) v -> editExpertLabel());
    }

    @Override
    public void initData() {

    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    /**
     * detailInfo must not be null, because getPhoto is called on it at once. An empty photo is
     * replaced by the current user's avatar on the caller's own object, and then every row is
     * redrawn.
     */
    public void setMyExpertDetailInfo(MyExpertDetailInfo detailInfo) {
        this.detailInfo = detailInfo;
        if (TextUtils.isEmpty(detailInfo.getPhoto())) {
            this.detailInfo.setPhoto(UserInfoManager.getAvatar());
        }
        updateView();
    }

    private void updateView() {
        String avatar = detailInfo.getPhoto();
        String name = detailInfo.getName();
        String phone = detailInfo.getContactPhone();
        // Industry and labels are turned into display strings by MyDataUtils; the other rows show
        // their raw field values.
        String industry = MyDataUtils.formatTracesStrFromExpertDetailInfo(detailInfo);
        String profile = detailInfo.getPersonalIntroduction();
        String company = detailInfo.getCompanyName();
        String title = detailInfo.getTitle();
        String labels = MyDataUtils.formatLabelsStrFromExpertDetailInfo(detailInfo);
        // avatar
        getHolder().$(R.id.rsiv_photo).image(avatar);
        // name
        nameView.updateRightTextView(name, R.string.my_go_input);
        // phone
        phoneView.updateRightTextView(phone, R.string.my_go_input);
        // industry
        industryInvokedView.updateRightTextView(industry, R.string.my_please_input_industry_invoked);
        // profile
        profileView.updateRightTextView(profile, R.string.my_go_input);
        // company
        companyView.updateRightTextView(company, R.string.my_go_input);
        // title
        titleView.updateRightTextView(title, R.string.my_go_input);
        // labels
        expertLabelView.updateRightTextView(labels, R.string.my_go_select);
    }

    private void editAvatar() {
        // The current activity is cast to BaseActivity, so this only works while the top activity
        // is one.
        this.actionView = PictureUtils.showAvatarEditDialog((BaseActivity) ActivityUtils.getCurrent(), this.actionView, detailInfo.getPhoto());
    }

    /**
     * Name, profile, company and title all open the same input screen with request code 2091; only
     * the third argument (0, 3, 11, 4) differs, choosing which field is edited.
     */
    private void editName() {
        MyRouteUtils.goMyExpertInputEditActivity(getContext(), this.detailInfo, 0, 2091);
    }

    private void editIndustryInvoked() {
        // The selection is rebuilt from detailInfo, using the previous industryLabels as input,
        // right before navigating, so the label screen starts from the saved values rather than a
        // stale selection. Request code 2039 is different from the 2091 used by the other rows.
        this.industryLabels = MyDataUtils.filterIndustryLabelsFromExpertDetailInfo(this.detailInfo, this.industryLabels);
        SupplyDemandRouteUtil.goSupplyDemandSelectIndustryLabelActivity(this.industryLabels, getContext(), true, 2039);
    }

    private void editProfile() {
        MyRouteUtils.goMyExpertInputEditActivity(getContext(), this.detailInfo, 3, 2091);
    }

    private void editCompany() {
        MyRouteUtils.goMyExpertInputEditActivity(getContext(), this.detailInfo, 11, 2091);
    }

    private void editTitle() {
        MyRouteUtils.goMyExpertInputEditActivity(getContext(), this.detailInfo, 4, 2091);
    }

    /**
     * Labels open a separate selection screen, with argument 5 and the shared 2091 request code.
     */
    private void editExpertLabel() {
        MyRouteUtils.goMyExpertLabelsSelectActivity(getContext(), this.detailInfo, 5, 2091);
    }
}
