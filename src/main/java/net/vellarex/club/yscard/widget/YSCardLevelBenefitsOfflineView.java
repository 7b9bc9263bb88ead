/*
 * Binds an offline-type level benefit into an adapter row with an icon, name, description and
 * divider, and shows no coupons, status or price. bindView parses the benefit's privilege JSON for
 * icon, title and subtitle, and uses the benefit's content and detail when the title or subtitle
 * is empty. bindTakeData stores an integer, and bindView makes the divider invisible on the row
 * whose position equals it.
 */
package net.vellarex.club.yscard.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindTakeData;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.kd.librarygson.utils.GsonUtils;
import net.vellarex.club.commonyscard.bean.YSCardLevelBenefitsInfo;
import net.vellarex.club.yscard.R;

/**
 * 等级权益-线下权益模块
 */
public class YSCardLevelBenefitsOfflineView extends FrameLayout implements IView<WidgetHolder>,
        IBindView<YSCardLevelBenefitsInfo, CommonHolder>, IBindTakeData<YSCardLevelBenefitsOfflineView, Integer> {
    private final WidgetHolder mHolder;
    /**
     * Holds 0 until bindTakeData passes a non-null value, so without that call row 0 hides its
     * divider.
     */
    private int mLastPosition;


    public YSCardLevelBenefitsOfflineView(Context context) {
        super(context);
        this.mHolder = getHolder();
        init(null);
    }

    public YSCardLevelBenefitsOfflineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mHolder = getHolder();
        init(attrs);
    }

    public YSCardLevelBenefitsOfflineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.yscard_widget_level_benefits_offline, this);
    }

    @Override
    public void initLayout() {

    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void init(Object object) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View convertView, int position,
                         YSCardLevelBenefitsInfo privilege) {
        // A color resource is the default icon. It is replaced only when the privilege JSON parses
        // to a non-null object.
        Object mobileConfig = R.color.yellow_FFE0B2;
        String title = "";
        String subtitle = "";
        String privilegeJson = privilege.getPrivilege();
        if (!TextUtils.isEmpty(privilegeJson)) {
            YSCardLevelBenefitsInfo.PrivilegeInfoDTO privilegeInfo = null;
            try {
                // A malformed JSON string is swallowed here. The defaults stay, and the fallbacks
                // below fill the title and subtitle.
                privilegeInfo = (YSCardLevelBenefitsInfo.PrivilegeInfoDTO) GsonUtils.creatObject(privilegeJson,
                        YSCardLevelBenefitsInfo.PrivilegeInfoDTO.class);
            } catch (Exception e) {
            }
            if (privilegeInfo != null) {
                mobileConfig = privilegeInfo.getIcon();
                title = privilegeInfo.getTitle();
                subtitle = privilegeInfo.getSubtitle();
            }
        }
        // icon
        getHolder().$(R.id.iv).image(mobileConfig);
        // 横线分隔
        boolean isSplitLine = position != mLastPosition;

        // 权益名称
        if (TextUtils.isEmpty(title)) {
            // Also used when the JSON parsed but its title was empty.
            title = privilege.getContent();
        }

        // 权益描述
        if (TextUtils.isEmpty(subtitle)) {
            subtitle = privilege.getDetail();
        }

        // 权益名称
        getHolder().$(R.id.tv_name).text(title);

        // 权益描述
        getHolder().$(R.id.tv_content)
                .text(subtitle);

        // 横线分隔
        getHolder().$(R.id.view_spilt_line)
                .visible(!isSplitLine ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public YSCardLevelBenefitsOfflineView bindTakeData(Integer takeData, int selectorPosition, View convertView, boolean isSelector) {
        // A null value keeps whatever position was stored before.
        if (takeData != null) {
            mLastPosition = takeData;
        }
        return this;
    }
}
