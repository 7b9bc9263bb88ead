/*
 * Edit form section for research experience: two single-line rows and a publications list.
 * setMyExpertDetailInfo stores the detail, writes each row's value with the go-input text as its
 * prompt, and shows the publications list expanded and editable. Tapping a row or the publications
 * header routes to the input edit screen with key 6, 7 or 8, and every route passes 2091.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.commonmy.bean.MyExpertDetailInfo;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.my.R;

/**
 * 产业研究经验编辑: 主要研究方向, 领域证书, 论著
 */
public class MyExpertIndustryExpEditView extends FrameLayout implements IView<WidgetHolder> {

    /**
     * Set during field initialization, so the holder exists before init runs from the constructor.
     */
    private WidgetHolder mHolder = getHolder();
    // main research directions
    protected MyExpertMixedHorizontalView mainResearchDirectionsView;
    // field certifications
    protected MyExpertMixedHorizontalView fieldCertificationsView;
    // publications
    protected MyExpertIndustryExpView publicationsView;
    // 专家认证信息详情
    protected MyExpertDetailInfo detailInfo;


    public MyExpertIndustryExpEditView(Context context) {
        super(context);
        init(null);
    }

    public MyExpertIndustryExpEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MyExpertIndustryExpEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.my_widget_expert_industry_exp_edit, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        // initLayout must come first because initEvent attaches listeners to the views it looks
        // up.
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        mainResearchDirectionsView = (MyExpertMixedHorizontalView) getHolder().f(R.id.memhv_main_research_directions);
        fieldCertificationsView = (MyExpertMixedHorizontalView) getHolder().f(R.id.memhv_field_certifications);
        publicationsView = (MyExpertIndustryExpView) getHolder().f(R.id.meiev_publications);
        // -------------------------------------------- 设置右侧文字最大宽度 ------------------------------------
        mainResearchDirectionsView.setRightTextMaxWidth(150);
        fieldCertificationsView.setRightTextMaxWidth(150);
    }

    @Override
    public void initEvent() {
        mainResearchDirectionsView.setOnClickListener(v -> editMainResearchDirections());
        fieldCertificationsView.setOnClickListener(v -> editFieldCertifications());
        publicationsView.setOnListener(()->editPublications());
    }

    @Override
    public void initData() { }

    public void setMyExpertDetailInfo(MyExpertDetailInfo detailInfo) {
        this.detailInfo = detailInfo;
        // A null detail is stored but the rows keep their previous text, and later taps route with
        // a null detail.
        if (this.detailInfo == null) return;
        // --------------------------------------------------------- 更新UI --------------------------------------------
        updateView();
    }

    private void updateView() {
        // The value is passed together with my_go_input, and the same pairing is used for both
        // rows.
        mainResearchDirectionsView.updateRightTextView(detailInfo.getMainResearchDirections(), R.string.my_go_input);
        fieldCertificationsView.updateRightTextView(detailInfo.getFieldCertifications(), R.string.my_go_input);
        // Arguments are expanded, editable, publications only, and a file limit of -1.
        publicationsView.setMyExpertDetailInfo(detailInfo,true, true, true, -1);
    }

    // ---------------------------------------------- 编辑主要研究方向 ----------------------------------------------
    public void editMainResearchDirections() {
        // Keys 6, 7 and 8 are used here; the case section widgets use 9 and 10.
        MyRouteUtils.goMyExpertInputEditActivity(getContext(), detailInfo, 6, 2091);
    }

    // ---------------------------------------------- 编辑我的专长领域认证或资质 ------------------------------------
    public void editFieldCertifications() {
        MyRouteUtils.goMyExpertInputEditActivity(getContext(), detailInfo, 7, 2091);
    }

    // ---------------------------------------------- 编辑论著 ----------------------------------------------
    private void editPublications() {
        MyRouteUtils.goMyExpertInputEditActivity(getContext(), detailInfo, 8, 2091);
    }
}
