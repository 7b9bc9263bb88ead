/*
 * Renders one ChamberInvestmentPromotionInfo.ListDTO as a card. bindView goes to initView, which
 * picks a layout from the item's identifier. Identifier 2 gets the publicity layout: region, label
 * chips and an optional chamber block. Every other identifier gets the summary layout: address,
 * logo and a hashtag label line. Both layouts set the stage icon and publicity time, and the title
 * is written last. Visibility is set explicitly on each bind because the card may be reused for
 * another item.
 */
package net.vellarex.club.investment.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commoninvestment.bean.ChamberInvestmentPromotionCategoryFilterInfo;
import net.vellarex.club.commoninvestment.bean.ChamberInvestmentPromotionInfo;
import net.vellarex.club.commonwidget.ImageTwoTextView;
import net.vellarex.club.commonwidget.LabelView;
import net.vellarex.club.commonwidget.bean.LabelInfo;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.investment.R;

public class InvestmentView extends FrameLayout implements IView<WidgetHolder>, IBindView<ChamberInvestmentPromotionInfo.ListDTO, CommonHolder> {

    /**
     * Assigned only in the three-argument constructor, which the other two chain to. getHolder
     * sees this field as null at that moment and creates the holder.
     */
    private final WidgetHolder mHolder;

    public InvestmentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    public InvestmentView(Context context) {
        this(context, null);
    }

    public InvestmentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.investment_widget_investment, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    /**
     * Called once from the constructor. All three hooks are empty, so their order currently has no
     * effect.
     */
    @Override
    public void init(Object objectCfg) {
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
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, ChamberInvestmentPromotionInfo.ListDTO info) {
        initView(info);
    }

    /**
     * For example, identifier 2 takes the publicity branch, while identifiers 1 or 4 take the
     * summary branch.
     */
    public void initView(ChamberInvestmentPromotionInfo.ListDTO info) {
        if (info.getIdentifier() != 2) {
            initInformation(info);
        } else {
            initInformationDetails(info);
        }
        // The title is set after either branch, so it applies to both layouts.
        CommonHolder tvTitle = getHolder().$(R.id.tv_title);
        tvTitle.text(info.getTitle());
    }

    /**
     * 非公示时用的布局
     */
    private void initInformation(ChamberInvestmentPromotionInfo.ListDTO info) {
        initStage(info);
        initImageTwoTextView(info, null, R.string.common_investment_region_format);
        initTime(info, null, R.string.common_publicity_time);
        initLogo(info);
        initLabel(info);
        initSplitLine(false);
    }

    /**
     * 公示用的布局
     */
    private void initInformationDetails(ChamberInvestmentPromotionInfo.ListDTO info) {
        initStage(info);
        initRegion(info, null);
        initTime(info, null, R.string.common_publicity_time);
        initLabelView(info);
        initChamberView(info);
    }

    /**
     * 阶段状态 phaseStatus 0预备期 1投产期 2策划期 -1不显示
     */
    private void initStage(ChamberInvestmentPromotionInfo.ListDTO info) {
        // Maps 0, 1 and 2 to their stage icons. A null value or -1 hides the icon view. Any other
        // non-null value, such as 3, leaves the view visible with a null image.
        Integer phaseStatus = info.getPhaseStatus();
        Integer icon = null;
        if (phaseStatus != null && 0 == phaseStatus) {
            icon = R.drawable.common_ic_preparatory_stage;
        } else if (phaseStatus != null && 1 == phaseStatus) {
            icon = R.drawable.common_ic_investment_stage;
        } else if (phaseStatus != null && 2 == phaseStatus) {
            icon = R.drawable.common_ic_planning_stage;
        }
        getHolder().$(R.id.iv_stage).visible(phaseStatus != null && -1 != phaseStatus).image(icon);
    }

    /**
     * 投资地址
     */
    private void initRegion(ChamberInvestmentPromotionInfo.ListDTO info, Object icon) {
        // The view is made visible before it is filled. The key is always the region format
        // string, whatever is passed in. A null icon leaves the image already in the layout.
        getHolder().$(R.id.iit_region).visible(true);
        ImageTwoTextView itt = getHolder().f(R.id.iit_region, ImageTwoTextView.class);
        if (icon != null) {
            itt.setImage(icon);
        }
        itt.setKey(R.string.common_investment_region_format);
        itt.setValue(info.getInvesAddress());
    }

    /**
     * 投资地址
     */
    private void initImageTwoTextView(ChamberInvestmentPromotionInfo.ListDTO info, Object icon, int formatRes) {
        // Unlike initRegion, this takes the key format as a parameter and forces the value onto a
        // single line.
        getHolder().$(R.id.itt).visible(true);
        ImageTwoTextView itt = getHolder().f(R.id.itt, ImageTwoTextView.class);
        if (icon != null) {
            itt.setImage(icon);
        }
        itt.setKey(formatRes);
        itt.setValue(info.getInvesAddress());
        itt.setSingleLineValue();
    }

    /**
     * 公示时间
     */
    private void initTime(ChamberInvestmentPromotionInfo.ListDTO info, Object icon, int formatRes) {
        // Both timestamps are strings holding epoch values that Long.parseLong turns into longs.
        // An empty or null timestamp stays "", so TimeUtils.getStartEndTime may receive one or two
        // empty dates. Text that is not numeric makes Long.parseLong throw NumberFormatException.
        ImageTwoTextView itt = getHolder().f(R.id.itt_time, ImageTwoTextView.class);
        if (icon != null) {
            itt.setImage(icon);
        }
        String publicStartTs = info.getPublicStartTs();
        String publicStartTime = "";
        if (!TextUtils.isEmpty(publicStartTs)) {
            publicStartTime = TimeUtils.getFormatYmdC( Long.parseLong(publicStartTs));
        }

        String publicEndTs = info.getPublicEndTs();
        String publicEndTime = "";
        if (!TextUtils.isEmpty(publicEndTs)) {
            publicEndTime = TimeUtils.getFormatYmdC(Long.parseLong(publicEndTs));
        }
        itt.setKey(formatRes);
        itt.setValue(TimeUtils.getStartEndTime(publicStartTime, publicEndTime));
        itt.setSingleLineValue();
    }

    /**
     * logo
     */
    private void initLogo(ChamberInvestmentPromotionInfo.ListDTO info) {
        getHolder().$(R.id.iv_logo).visible(true).image(info.getLogoUrl());
    }

    /**
     * 标签文字
     */
    private void initLabel(ChamberInvestmentPromotionInfo.ListDTO info) {
        // Joins labels as hashtags, each followed by a space. For example, labels "a" and "b" give
        // "#a #b ". A null or empty list leaves labelName null, which hides tv_label.
        List<ChamberInvestmentPromotionCategoryFilterInfo> labels = info.getYshInvesLabelDTOS();
        String labelName = null;
        if (labels != null && !labels.isEmpty()) {
            StringBuilder label = new StringBuilder();
            for (ChamberInvestmentPromotionCategoryFilterInfo filterInfo : labels) {
                label.append("#").append(filterInfo.getLabel()).append(" ");
            }
            labelName = label.toString();
        }
        getHolder().$(R.id.tv_label).visible(!TextUtils.isEmpty(labelName)).text(labelName);
    }

    /**
     * 标签列表
     */
    private void initLabelView(ChamberInvestmentPromotionInfo.ListDTO info) {
        List<ChamberInvestmentPromotionCategoryFilterInfo> labels = info.getYshInvesLabelDTOS();
        // When there are no labels the label view is hidden.
        if (labels != null && !labels.isEmpty()) {
            getHolder().$(R.id.lv).visible(true);
            LabelView lv = getHolder().f(R.id.lv, LabelView.class);
            List<LabelInfo> list = new ArrayList<>();
            for (ChamberInvestmentPromotionCategoryFilterInfo label : labels) {
                LabelInfo labelInfo = new LabelInfo();
                labelInfo.setName(label.getLabel());
                list.add(labelInfo);
            }
            // Each label name is formatted with common_label_format inside LabelView.
            lv.setList(list, R.string.common_label_format);
        } else {
            getHolder().$(R.id.lv).visible(false);
        }
    }

    /**
     * 是否显示分割线
     */
    private void initSplitLine(boolean show) {
        // INVISIBLE hides the line but keeps its space in the layout, unlike GONE.
        getHolder().f(R.id.v_split_line).setVisibility(show ? VISIBLE : INVISIBLE);
    }

    /**
     * 只用公示的布局展示
     */
    private void initChamberView(ChamberInvestmentPromotionInfo.ListDTO info) {
        ChamberInvestmentPromotionInfo.ListDTO.InvestmentInfoVODTO investmentInfoVO = info.getInvestmentInfoVO();
        boolean show = investmentInfoVO != null;
        // The split line is shown only when the item has chamber info. The summary layout always
        // passes false.
        initSplitLine(show);
        if (investmentInfoVO == null) {//没有商会，不显示
            getHolder().$(R.id.cl_chamber).visible(false);
            return;
        }
        getHolder().$(R.id.cl_chamber).visible(true);
        getHolder().$(R.id.iv_avatar).image(investmentInfoVO.getLogoUrl());
        getHolder().$(R.id.tv_name).text(investmentInfoVO.getName());
        // The certified icon is the default. Only authStatus 0 switches to the not-certified icon,
        // while null or any other value keeps it certified.
        int certificationRes = R.drawable.common_ic_certified;
        Integer authStatus = investmentInfoVO.getAuthStatus();
        if (authStatus != null && 0 == authStatus) {//0显示未认证
            certificationRes = R.drawable.common_ic_not_certified;
        }
        getHolder().$(R.id.iv_certification).image(certificationRes);
        // The arrow is shown only when the identifier is 4.
        getHolder().$(R.id.iv_arrow).visible(4 == info.getIdentifier() ? true : false);
    }
}
