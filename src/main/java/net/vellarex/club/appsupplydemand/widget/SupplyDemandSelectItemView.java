/*
 * Renders one selectable supply-and-demand recommendation card from a
 * SupplyDemandRecommendListInfo, bound either by an adapter calling bindView or directly through
 * setData. The constructor caches the holder and runs init, which sizes the card. bindView then
 * repaints the card from the data object: selection icon and background, a title with an icon, an
 * avatar or cover with a play badge, an image count, hashtag labels and a formatted date. All view
 * access goes through getHolder rather than the holder argument.
 */
package net.vellarex.club.appsupplydemand.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.commonscommon.bean.SupplyDemandRecommendListInfo;
import net.vellarex.club.commonysh.utils.SpannableStringUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;

public class SupplyDemandSelectItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<SupplyDemandRecommendListInfo, CommonHolder> {
    private final WidgetHolder mHolder;

    public SupplyDemandSelectItemView(Context context) {
        this(context, null);
    }

    public SupplyDemandSelectItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SupplyDemandSelectItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The holder is stored before init runs, so every later getHolder call passes this same
        // instance back to WidgetHolder.
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return WidgetHolder.initRootView(R.layout.supply_demand_widget_select_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object obj) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        // Card width is the screen width less 24dp; on a 1080px-wide screen at density 3 that is
        // 1080 - 72 = 1008px.
        getHolder().$(R.id.rl_card).widthPx(ResUtils.getScreenWidth() - ResUtils.dpToPx(24));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    public void setData(SupplyDemandRecommendListInfo supplyDemandRecommendListInfo) {
        CommonHolder viewHolder = getHolder();
        // Binds outside a list with view type 1 and position 0 fixed; bindView does not read the
        // holder argument.
        bindView(viewHolder, 1, this, 0, supplyDemandRecommendListInfo);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, SupplyDemandRecommendListInfo data) {
        getHolder().$(R.id.iv_select_state).image(data.isSelect() ? R.drawable.common_ic_status_selected : R.drawable.common_ic_status_unselect);
        getHolder().$(R.id.ll_root).bg(data.isSelect() ? R.color.gray_ECECEC : R.color.black_00000000);

        String title = data.getTitle();
        // The title is prefixed with two ensp entities, or three when the item is hot. A tarType
        // of 1 selects the provide icon and any other value the need icon; the hot tag drawable
        // goes along with the hot flag.
        SpannableStringUtils.addSpannableTextDrawable(getHolder().f(R.id.tv_title, TextView.class),
                (data.isHot() ? "<span>&ensp&ensp&ensp</span>" : "<span>&ensp&ensp</span>") + title,
                1 != data.getTarType() ? R.drawable.common_ic_i_need : R.drawable.common_ic_i_provide,
                data.isHot(), R.drawable.common_ic_demand_hot_tag,
                (int) ResUtils.dpToPx(38), (int) ResUtils.dpToPx(16));

        String uavatar = null;
        SupplyDemandRecommendListInfo.VoDTO vo = null;
        // contentType 1 shows the poster avatar and hides the play badge. Any other value uses the
        // vo cover URL and shows the badge only when that URL is non-empty, so a null vo hides the
        // badge.
        if (1 == data.getContentType()) {
            uavatar = data.getUavatar();
            getHolder().$(R.id.iv).image(uavatar).visible(!TextUtils.isEmpty(uavatar));
            getHolder().$(R.id.iv_play).visible(false);
        } else {
            vo = data.getVo();
            if (vo != null) {
                uavatar = vo.getCoverUrl();
                getHolder().$(R.id.iv).image(uavatar).visible(!TextUtils.isEmpty(uavatar));
            }
            getHolder().$(R.id.iv_play).visible(!TextUtils.isEmpty(uavatar));
        }

        int number = data.getImgs();
        // Visible only for a positive count; a count of 3 gives the text "+ 3".
        getHolder().$(R.id.tv_image_number).visible(number > 0);
        getHolder().$(R.id.tv_image_number).text("+ " + number).bg(ResUtils.getDrawable(R.drawable.shape_10_solid_80000000));

        List<String> lableNameList = data.getLableNames();
        String tag = null;
        // Labels ["A", "B"] become "#A #B " with a trailing space; a null or empty list sends null
        // to tv_tag.
        if (lableNameList != null && !lableNameList.isEmpty()) {
            StringBuilder stringBuffer = new StringBuilder();
            for (String s : lableNameList) {
                stringBuffer.append("#").append(s).append(" ");
            }
            tag = stringBuffer.toString();
        }
        getHolder().$(R.id.tv_tag).text(tag);

        StringBuilder sb_bottom = new StringBuilder();
        String createdTs = data.getCreatedTs();
        if (!TextUtils.isEmpty(createdTs)) {
            // createdTs must be a decimal long string, or Long.parseLong throws
            // NumberFormatException; a null or empty value leaves tv_bottom blank.
            sb_bottom.append(TimeUtils.getFormatYmd(Long.parseLong(createdTs)));
        }
        getHolder().$(R.id.tv_bottom).text(sb_bottom);
    }
}
