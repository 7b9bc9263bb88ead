/*
 * Renders one supply-or-demand entry in a list. The adapter calls bindView with a ListDTO, and the
 * view fills the title, avatar, extra-image badge, tag line, date and divider of its inflated
 * layout from that record. Every lookup goes through this view's own WidgetHolder. The holder,
 * itemView and position arguments of bindView are not read.
 */
package net.vellarex.club.card.widget;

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
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.bean.CardSupplyDemandInfo;
import net.vellarex.club.commonysh.utils.SpannableStringUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;

public class CardSupplyDemandItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<CardSupplyDemandInfo.ListDTO, CommonHolder> {
    private final WidgetHolder mHolder;

    public CardSupplyDemandItemView(Context context) {
        this(context, null);
    }

    public CardSupplyDemandItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardSupplyDemandItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // mHolder is still null at this point, so WidgetHolder.getHolder receives null here; the
        // result is stored and passed back on every later getHolder call.
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.card_widget_supply_demand_item, this);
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
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, CardSupplyDemandInfo.ListDTO listDTO) {
        // The title gets a 38x16 dp leading drawable chosen by tarType: exactly "1" picks the
        // provide icon, and any other value, null included, picks the need icon.
        SpannableStringUtils.addSpannableDrawable(getHolder().f(R.id.tv_title, TextView.class), listDTO.getTitle()
                , "1".equals(listDTO.getTarType()) ? R.drawable.common_ic_i_provide : R.drawable.common_ic_i_need
                , (int) ResUtils.dpToPx(38), (int) ResUtils.dpToPx(16));
        getHolder().$(R.id.iv).image(listDTO.getUavatar());
        // The badge is hidden first on every bind, so a reused row does not keep the count of an
        // earlier record.
        getHolder().$(R.id.fl_image_number).visible(false);
        String imgs = listDTO.getImgs();
        if (!TextUtils.isEmpty(imgs)) {
            // imgs carries an image count as text, and a non-numeric value makes parseInt throw.
            // Example: "3" gives leftSize 2 and shows "+ 2", while "1" or "0" leaves the badge
            // hidden.
            int imageSize = Integer.parseInt(imgs);
            int leftSize = imageSize - 1;
            if (leftSize > 0) {
                getHolder().$(R.id.fl_image_number).visible(true);
                getHolder().$(R.id.tv_image_number).text("+ " + leftSize);
            }
        }
        List<String> lableNamesList = listDTO.getLableNames();
        String labelName = null;
        if (lableNamesList != null && !lableNamesList.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            for (String str : lableNamesList) {
                // Labels ["a", "b"] become "#a #b " with a trailing space; a null or empty list
                // leaves labelName null, and tv_tag receives that null.
                stringBuilder.append("#").append(str).append(" ");
            }
            labelName = stringBuilder.toString();
        }
        getHolder().$(R.id.tv_tag).text(labelName);
        StringBuilder bottomStringBuilder = new StringBuilder();
        String createdTs = listDTO.getCreatedTs();
        // Without a timestamp the builder stays empty, so tv_bottom is cleared instead of keeping
        // an older date.
        if (!TextUtils.isEmpty(createdTs)) {
            bottomStringBuilder.append(TimeUtils.getFormatYmd(Long.parseLong(createdTs)));
        }
        getHolder().$(R.id.tv_bottom).text(bottomStringBuilder);
        // INVISIBLE rather than GONE keeps the divider's space on the last row, so row heights
        // stay equal.
        getHolder().f(R.id.view_spilt_line).setVisibility(listDTO.isLast()?View.INVISIBLE:View.VISIBLE);
    }
}
