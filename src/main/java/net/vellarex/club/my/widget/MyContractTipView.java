/*
 * Shows a one-line tip built from an InterpersonalContractDetailInfo. setContractText joins an
 * optional time prefix with a tip that getContractTip picks by item type, writes the result to
 * tv_contract_text, and shows or hides the whole view. The close icon hides the view locally,
 * while the detail link is handed to the listener given to setListener.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalContractDetailInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.my.R;
import net.vellarex.club.my.listener.OnMyContractTipClickListener;

public class MyContractTipView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    private final WidgetHolder mHolder = getHolder();
    public MyContractTipView(Context context) {
        this(context, null);
    }

    public MyContractTipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyContractTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.my_widget_contract_tip, this);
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
        // Both controls route to this view's onClick, which tells them apart by id.
        getHolder().$(R.id.iv_close).listener(this);
        getHolder().$(R.id.tv_look_detail).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.iv_close == id) {
            // Closing only hides this view with GONE; no listener is told, and a later
            // setContractText can make it visible again.
            setVisibility(GONE);
        } else if (R.id.tv_look_detail == id) {
            // Detail clicks are dropped when no listener has been set.
            if (mListener != null) {
                mListener.onLookDetail();
            }
        }
    }

    public MyContractTipView setContractText(InterpersonalContractDetailInfo info) {
        String text = info.getTimePrefix();
        // A present prefix gets a full-width comma before the tip, e.g. prefix "A" and tip "B"
        // give "A，B"; an absent prefix adds nothing.
        text = TextUtils.isNull(text)? "" : text + "，";
        text += getContractTip(info);
        getHolder().$(R.id.tv_contract_text).text(text);
        // The view is hidden when TextUtils.isNull judges the joined text null and shown
        // otherwise; with a prefix and an unknown item type, only the prefix and its comma are
        // shown.
        setVisibility(TextUtils.isNull(text) ? GONE : VISIBLE);
        return this;
    }

    private OnMyContractTipClickListener mListener;

    public void setListener(OnMyContractTipClickListener listener) {
        mListener = listener;
    }

    private String getContractTip(InterpersonalContractDetailInfo info) {
        // This remains the result when itemType is null or matches none of the codes below.
        String tip = "";
        String itemType = info.getItemType();
        // Putting the constant first keeps a null itemType from throwing; each branch formats a
        // string resource with the name and a second value.
        if ("507".equals(itemType)) {//参加同一活动
            tip = getContext().getString(R.string.my_contract_join_same_activity, info.getName(), info.getNum());
        } else if ("503".equals(itemType)) {//供求
            tip = getContext().getString(R.string.my_contract_join_same_supply_demand, info.getName(), info.getNum());
        } else if ("504".equals(itemType)) {//图文直播
            tip = getContext().getString(R.string.my_contract_join_same_picture_live, info.getName(), info.getNum());
        } else if ("505".equals(itemType)) {//文章
            tip = getContext().getString(R.string.my_contract_join_same_article, info.getName(), info.getNum());
        } else if ("506".equals(itemType)) {//访问同一活动
            tip = getContext().getString(R.string.my_contract_join_visit_same_activity, info.getName(), info.getNum());
        } else if ("401".equals(itemType)) {//所在学校
            // Codes 401, 201 and 106 pass getTitle as the second format argument, while the other
            // codes pass getNum.
            tip = getContext().getString(R.string.my_contract_school_same, info.getName(), info.getTitle());
        } else if ("301".equals(itemType)) {//关注
            tip = getContext().getString(R.string.my_contract_follow_same, info.getName(), info.getNum());
        } else if ("201".equals(itemType)) {//所在地区
            tip = getContext().getString(R.string.my_contract_location_same, info.getName(), info.getTitle());
        } else if ("106".equals(itemType)) {//同行业
            tip = getContext().getString(R.string.my_contract_same_occupation, info.getName(), info.getTitle());
        }
        return tip;
    }
}
