/*
 * Fills the header of a supply-or-demand detail page from a SupplyDemandDetailInfo. The header
 * holds a title with a type tag and an optional hot badge, a display time, a view count and a
 * cooperation intention count. Construction only inflates the layout, because every init step is
 * empty. initView does all the binding and returns this for chaining.
 */
package net.vellarex.club.appsupplydemand.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandDetailInfo;
import net.vellarex.club.commonysh.utils.SpannableStringUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;

/**
 * 类名: 头视图(SupplyDemandDetailHeadView)<br></br>
 * 功能描述: 头视图<br></br>
 */
public class SupplyDemandDetailHeadView extends FrameLayout implements IView<WidgetHolder> {

    /**
     * Java runs this initialiser before the constructor body calls init, so the holder exists when
     * the layout is used. The first getHolder call sees mHolder still null.
     */
    private final WidgetHolder mHolder = getHolder();

    public SupplyDemandDetailHeadView(Context context) {
        this(context, null);
    }

    public SupplyDemandDetailHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SupplyDemandDetailHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.supply_demand_widget_detail_head, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object param) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initData() {

    }

    /**
     * bean must be non-null. A getTarType of 1 picks the supply tag, and any other value picks the
     * demand tag.
     */
    public SupplyDemandDetailHeadView initView(SupplyDemandDetailInfo bean) {
        boolean isHotEnterprise = bean.isHot();
        String title = bean.getTitle();
        TextView tvTitle = getHolder().f(R.id.tv_head_title, TextView.class);
        int imgTagId;
        int imgSrcId;
        if (1 == bean.getTarType()) {
            imgTagId = R.drawable.common_ic_supply_tag;
        } else {
            imgTagId = R.drawable.common_ic_demand_tag;
        }
        // The leading span holds three spacing entities when the item is hot and two otherwise,
        // which leaves room at the start of the title for the drawables passed to
        // addSpannableTextDrawable. The hot drawable is always passed, and isHotEnterprise goes
        // with it.
        title = (isHotEnterprise ? "<span>&ensp&ensp&ensp</span>" : "<span>&ensp&ensp</span>") + title;
        imgSrcId = R.drawable.common_ic_demand_hot_tag;
        SpannableStringUtils.addSpannableTextDrawable(tvTitle, title, imgTagId, isHotEnterprise, imgSrcId);
        //时间
        String createdTs = bean.getCreatedTs();
        String time = null;
        if(!TextUtils.isEmpty(createdTs)) {
            // A createdTs that is not a number is swallowed and leaves 0, and 0 is still passed to
            // getDisplayTime. Only a null or empty createdTs leaves time null, which hides the
            // label.
            long asLong = 0;
            try {
                asLong = Long.parseLong(createdTs);
            } catch (Exception ignored) {
            }
            time = TimeUtils.getDisplayTime(asLong);
        }
        getHolder().$(R.id.tv_head_time)
                .text(time)
                .visible(!TextUtils.isEmpty(time));
        //查看人数
        int readNum = bean.getReadNum();
        // The count is formatted even when it is zero, but the label is shown only when readNum is
        // above 0.
        getHolder().$(R.id.tv_head_view)
                .text(ResUtils.getString(R.string.common_people_viewed_format, readNum))
                .visible(readNum > 0);
        //意向
        String intentionNum = bean.getIntentionNum();
        int num = 0;
        // parseInt is unguarded, so a non-empty intentionNum must be a decimal integer string.
        if(!TextUtils.isEmpty(intentionNum)) {
            num = Integer.parseInt(intentionNum);
        }
        // The ternary binds after &&. For example, intentionNum "3" with auditStatus "1" gives
        // VISIBLE, while "3" with "0", or an empty count, gives INVISIBLE, which keeps the label's
        // space. The text uses the raw string, not num.
        getHolder().$(R.id.tv_head_cooperate)
                .text(ResUtils.getString(R.string.common_cooperation_intention_format, intentionNum))
                .visible(num > 0 && "1".equals(bean.getAuditStatus()) ? VISIBLE : INVISIBLE);
        return this;
    }

}
