/*
 * Renders one promotion activity from a ListDTO item, either in a compact list style or, when the
 * item's identifier is 2, in a details style. bindView and initView both go through the same split
 * between initActivity and initActivityDetails and then set the title. Each helper looks up its
 * child view through the shared WidgetHolder and then shows, hides or fills it from the item.
 * Share and navigation clicks are passed to an optional listener that is set from outside.
 */
package net.vellarex.club.investment.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commoninvestment.bean.ChamberInvestmentPromotionActivitiesInfo;
import net.vellarex.club.commoninvestment.bean.YshAddressVODTOInfo;
import net.vellarex.club.commonwidget.ImageTwoTextView;
import net.vellarex.club.commonwidget.LabelView;
import net.vellarex.club.commonwidget.bean.LabelInfo;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.investment.R;
import net.vellarex.club.investment.listener.OnInvestmentPromotionActivitiesListener;

/**
 * Serves as an adapter item view through bindView, or can be filled directly by calling initView
 * with one item.
 */
public class InvestmentActivitiesView extends RelativeLayout implements IView<WidgetHolder>, IBindView<ChamberInvestmentPromotionActivitiesInfo.ListDTO, CommonHolder>, View.OnClickListener {
    /**
     * Assigned during construction before init(attrs) runs, by passing the still-null field to
     * WidgetHolder.getHolder; later getHolder calls pass this stored holder back in.
     */
    private final WidgetHolder mHolder = getHolder();
    /**
     * Stays null until setOnInvestmentPromotionActivitiesListener is called, and clicks are
     * silently ignored while it is null.
     */
    private OnInvestmentPromotionActivitiesListener mOnInvestmentPromotionActivitiesListener;

    public InvestmentActivitiesView(Context context) {
        this(context, null);
    }

    public InvestmentActivitiesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InvestmentActivitiesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init ignores its argument and runs initLayout, initEvent and initData in that order;
        // only initEvent does any work.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        // Supplies the activities layout and this view as the root to WidgetHolder.
        return WidgetHolder.initRootView(R.layout.investment_widget_activities, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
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
        // Registers this view as the click handler for both the share and the navigation
        // containers; onClick tells them apart by id.
        getHolder().$(R.id.cl_share).listener(this);
        getHolder().$(R.id.cl_navigation).listener(this);
    }

    @Override
    public void onClick(View view) {
        // Click ids other than share and navigation fall through and do nothing.
        int id = view.getId();
        if (R.id.cl_share == id) {
            if (mOnInvestmentPromotionActivitiesListener != null) {
                mOnInvestmentPromotionActivitiesListener.onShare();
            }
        } else if (R.id.cl_navigation == id) {
            if (mOnInvestmentPromotionActivitiesListener != null) {
                mOnInvestmentPromotionActivitiesListener.onNavigation();
            }
        }
    }

    @Override
    public void bindView(CommonHolder holder,
                         int groupPosition,
                         View contentView,
                         int childPosition,
                         ChamberInvestmentPromotionActivitiesInfo.ListDTO item) {
        // The holder, the positions and contentView are not used, so the rendering depends only on
        // the item.
        initView(item);
    }

    /**
     * The item and its identifier must be non-null, because intValue is called on the identifier.
     * The title is set after either branch, so both styles show it.
     */
    public void initView(ChamberInvestmentPromotionActivitiesInfo.ListDTO item) {
        // 标识为 2 时使用详情样式
        int code = item.getIdentifier().intValue();
        // For example, identifier 2 gives the region row, coloured dot icons, LabelView chips and
        // the share/navigation bar; identifier 1 gives plain time rows, a hashtag text label and
        // the chamber card.
        if (code == 2) {
            initActivityDetails(item);
        } else {
            initActivity(item);
        }

        // 活动标题
        CommonHolder tvHolder = getHolder().$(R.id.tv_title);
        tvHolder.text(item.getActivityName());
    }

    /**
     * The list style passes null icons, so the time rows keep the icons they already have. It does
     * not touch the region row or the share/navigation bar.
     */
    private void initActivity(ChamberInvestmentPromotionActivitiesInfo.ListDTO item) {
        // 海报
        initPoster(item);
        // 报名时间
        initImageTwoTextView(item, null, R.string.common_registration_time);
        // 活动时间
        initTime(item, null, R.string.common_activity_time);
        // 标签
        initLabel(item);
        // 招商会名片（招商会卡片）
        initChamberView(item);
    }

    /**
     * The details style does not call initLabel or initChamberView, so tv_label, cl_chamber and
     * the split line are left as they were.
     */
    private void initActivityDetails(ChamberInvestmentPromotionActivitiesInfo.ListDTO item) {
        // 海报
        initPoster(item);
        // 招商地区
        initRegion(item, R.drawable.shape_oval_solid_e74c18);
        // 报名时间
        initImageTwoTextView(item, R.drawable.shape_oval_solid_2abc6f, R.string.common_registration_time);
        // 活动时间
        initTime(item, R.drawable.shape_oval_solid_bc822a, R.string.common_activity_time);
        // label（标签）
        initLabelView(item);
        // 地址
        YshAddressVODTOInfo yshAddressVODTOInfo = item.getYshAddressVO();
        // Navigation is offered only when an address exists and both longitude and latitude are
        // non-empty; for example, an empty longitude hides the navigation button.
        boolean isNav = !(yshAddressVODTOInfo == null || TextUtils.isEmpty(yshAddressVODTOInfo.getLongitude()) || TextUtils.isEmpty(yshAddressVODTOInfo.getLatitude()));
        // 分享、导航
        initShareNavigation(item, isNav);
    }

    /**
     * Both styles make the poster visible and load it from the item's head image.
     */
    private void initPoster(ChamberInvestmentPromotionActivitiesInfo.ListDTO item) {
        // 海报
        getHolder().$(R.id.iv_poster)
                .visible(true)
                .image(item.getHeadImage());
    }

    /**
     * Without an address the region row is hidden.
     */
    private void initRegion(ChamberInvestmentPromotionActivitiesInfo.ListDTO item, Object imageId) {
        // 招商地区
        YshAddressVODTOInfo yshAddressVODTOInfo = item.getYshAddressVO();
        // When the address is missing, the method returns before setting the icon, key or value,
        // so the hidden row keeps its old text.
        if (yshAddressVODTOInfo == null) {
            getHolder().$(R.id.iit_region).visible(false);
            return;
        }
        getHolder().$(R.id.iit_region).visible(true);
        ImageTwoTextView twoTextView = getHolder().f(R.id.iit_region, ImageTwoTextView.class);
        // A null imageId keeps whatever icon the row already shows.
        if (imageId != null) {
            twoTextView.setImage(imageId);
        }
        twoTextView.setKey(R.string.common_investment_region_format);
        // Province, city and area are joined with no separator, so "A", "B" and "C" become "ABC".
        // Java string concatenation writes a null part as the text null.
        twoTextView.setValue(yshAddressVODTOInfo.getProvince() +
                yshAddressVODTOInfo.getCity() +
                yshAddressVODTOInfo.getArea());
    }

    /**
     * Fills the itt row with the application start and end times; keyId is the label resource.
     */
    private void initImageTwoTextView(ChamberInvestmentPromotionActivitiesInfo.ListDTO item,
                                      Object imageId,
                                      final int keyId) {
        // 报名时间
        ImageTwoTextView twoTextView = getHolder().f(R.id.itt, ImageTwoTextView.class);
        if (imageId != null) {
            twoTextView.setImage(imageId);
        }
        String applyStartTime = item.getApplyStartTime();
        // A null or empty time becomes "". Any other value is parsed with Long.parseLong, which
        // throws NumberFormatException on non-numeric text.
        String startTime = TextUtils.isEmpty(applyStartTime) ? "" : TimeUtils.getFormatDateMmDdHhMm(Long.parseLong(applyStartTime));
        String applyEndTime = item.getApplyEndTime();
        String endTime = TextUtils.isEmpty(applyEndTime) ? "" : TimeUtils.getFormatDateMmDdHhMm(Long.parseLong(applyEndTime));
        twoTextView.setKey(keyId);
        // The two formatted ends are merged by TimeUtils.getStartEndTime, and a missing end
        // arrives as "".
        twoTextView.setValue(TimeUtils.getStartEndTime(startTime, endTime));
        twoTextView.setSingleLineValue();
    }

    /**
     * Mirrors initImageTwoTextView but reads the activity start and end times and fills the
     * itt_time row.
     */
    private void initTime(ChamberInvestmentPromotionActivitiesInfo.ListDTO item,
                          Object imageId,
                          int keyId) {
        // 活动时间
        ImageTwoTextView twoTextView = getHolder().f(R.id.itt_time, ImageTwoTextView.class);
        if (imageId != null) {
            twoTextView.setImage(imageId);
        }
        String activityStartTime = item.getActivityStartTime();
        // The same empty check and numeric parse apply here as for the application times.
        String startTime = TextUtils.isEmpty(activityStartTime) ? "" : TimeUtils.getFormatDateMmDdHhMm(Long.parseLong(activityStartTime));
        String activityEndTime = item.getActivityEndTime();
        String endTime = TextUtils.isEmpty(activityEndTime) ? "" : TimeUtils.getFormatDateMmDdHhMm(Long.parseLong(activityEndTime));
        twoTextView.setKey(keyId);
        twoTextView.setValue(TimeUtils.getStartEndTime(startTime, endTime));
        twoTextView.setSingleLineValue();
    }

    private void initLabel(ChamberInvestmentPromotionActivitiesInfo.ListDTO item) {
        // 标签
        List<ChamberInvestmentPromotionActivitiesInfo.ListDTO.InvesLabelVOListDTO> invesLabelVOLis = item.getInvesLabelVOList();
        // The label stays null when the list is null or empty, and a null label hides tv_label
        // below.
        String label = null;
        if (invesLabelVOLis != null && !invesLabelVOLis.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (ChamberInvestmentPromotionActivitiesInfo.ListDTO.InvesLabelVOListDTO dto : invesLabelVOLis) {
                // Each label is written as "#" plus the label plus a space, so labels "x" and "y"
                // give "#x #y " with a trailing space.
                builder.append("#");
                builder.append(dto.getLabel());
                builder.append(" ");
            }
            label = builder.toString();
        }
        // Visibility and text are both set on every call, so a reused view cannot keep labels from
        // an earlier item.
        getHolder().$(R.id.tv_label)
                .visible(!TextUtils.isEmpty(label))
                .text(label);
    }

    /**
     * An empty or missing list hides the label view and returns early.
     */
    private void initLabelView(ChamberInvestmentPromotionActivitiesInfo.ListDTO item) {
        // 标签
        List<ChamberInvestmentPromotionActivitiesInfo.ListDTO.InvesLabelVOListDTO> InvesLabelVOLis = item.getInvesLabelVOList();
        if (InvesLabelVOLis == null || InvesLabelVOLis.isEmpty()) {
            getHolder().$(R.id.lv).visible(false);
            return;
        }
        getHolder().$(R.id.lv).visible(true);
        // Each DTO becomes a LabelInfo that carries only its name, and LabelView formats it with
        // the label format string.
        LabelView labelView = getHolder().f(R.id.lv, LabelView.class);
        List<LabelInfo> labelInfos = new ArrayList<>();
        for (ChamberInvestmentPromotionActivitiesInfo.ListDTO.InvesLabelVOListDTO dto : InvesLabelVOLis) {
            LabelInfo labelInfo = new LabelInfo();
            labelInfo.setName(dto.getLabel());
            labelInfos.add(labelInfo);
        }
        labelView.setList(labelInfos, R.string.common_label_format);
    }

    /**
     * INVISIBLE hides the line but keeps its space in the layout, unlike GONE.
     */
    private void initSplitLine(boolean visible) {
        // 分隔线
        getHolder().f(R.id.v_split_line).setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    private void initChamberView(ChamberInvestmentPromotionActivitiesInfo.ListDTO item) {
        // 招商会名片（招商会卡片）
        ChamberInvestmentPromotionActivitiesInfo.ListDTO.YshInvestmentInfoCardVODTO cardVODTO = item.getYshInvestmentInfoCardVO();
        // The split line is shown exactly when a card exists, and it is set before the early
        // return so both cases update it.
        initSplitLine(cardVODTO != null);
        if (cardVODTO == null) {
            getHolder().$(R.id.cl_chamber).visible(false);
            return;
        }

        getHolder().$(R.id.cl_chamber).visible(true);
        // logo
        getHolder().$(R.id.iv_avatar).image(cardVODTO.getLogoUrl());
        // 标题
        CommonHolder tvHolder = getHolder().$(R.id.tv_name);
        tvHolder.text(cardVODTO.getName());
        // The certified icon is the default; only an auth status of exactly 0 switches to the
        // not-certified icon, so a null status or any other value shows certified.
        int certificationId = R.drawable.common_ic_certified;
        Integer status = cardVODTO.getAuthStatus();
        if (status != null && status == 0) {
            certificationId = R.drawable.common_ic_not_certified;
        }
        // 认证
        getHolder().$(R.id.iv_certification).image(certificationId);
        // 箭头
        getHolder().$(R.id.iv_arrow).visible(2 == item.getIdentifier().intValue());
    }

    /**
     * Always shows the share/navigation bar; only the navigation button depends on isNav, and the
     * item parameter is not read.
     */
    private void initShareNavigation(ChamberInvestmentPromotionActivitiesInfo.ListDTO item,
                                     boolean isNav) {
        // 分享、导航
        getHolder().$(R.id.ll_share_navigation).visible(true);
        // 导航
        getHolder().$(R.id.cl_navigation).visible(isNav);
    }

    /**
     * Passing null removes the listener, after which clicks are ignored.
     */
    public void setOnInvestmentPromotionActivitiesListener(OnInvestmentPromotionActivitiesListener onInvestmentPromotionActivitiesListener) {
        this.mOnInvestmentPromotionActivitiesListener = onInvestmentPromotionActivitiesListener;
    }
}
