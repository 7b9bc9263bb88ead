/*
 * Shows a horizontal, centre-scrolling list of card tiers built from card info, marks the item
 * matching one level as selected, and copies that item's price into the open button's label.
 * setCardList fills the adapter and selects level 3 by default. A tapped item goes through
 * resetSelect and then a centred scroll, while changeLevel makes the same selection when called
 * from outside. The selection lives in each item's select flag, and mIndexPosition holds the last
 * centred position, which is where the next smooth scroll starts. Tapping the button reports the
 * selected level to the registered listener only when the agreement checkbox is ticked.
 */
package net.vellarex.club.interpersonal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalYsCardInfo;
import net.vellarex.club.commonweb.utils.WebRouteUtil;
import net.vellarex.club.commonwidget.CommonButton;
import net.vellarex.club.commonyscard.bean.YSCardInfo;
import net.vellarex.club.commonysh.manager.CenterLayoutManager;
import net.vellarex.club.interpersonal.R;
import net.vellarex.club.interpersonal.listener.OnInterpersonalYsCardListener;

/**
 * <b>描述</b>：开通YS卡视图
 * <p>
 */
public class InterpersonalOpenYsCardView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener, OnAdapterListener {
    private final WidgetHolder mHolder;
    private CenterLayoutManager mCenterLayoutManager;
    /**
     * Adapter position of the last centred scroll. It is passed as the start position to
     * CenterLayoutManager and then replaced by the target position, so each scroll runs from the
     * previous selection to the new one.
     */
    private int mIndexPosition;
    private final String[] mPrice = {"1999", "3999", "8800", "50000"};
    private OnInterpersonalYsCardListener mOnInterpersonalYsCardListener;

    public InterpersonalOpenYsCardView(@NonNull Context context) {
        this(context, null);
    }

    public InterpersonalOpenYsCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterpersonalOpenYsCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // mHolder is still null at this point, so the holder comes from
        // WidgetHolder.getHolder(null, this). It is stored here because later getHolder calls pass
        // the field back in.
        mHolder = getHolder();
        // init runs layout, event and data setup in that order. attrs is passed in, but init does
        // not read its argument.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.interpersonal_widget_open_yscard, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        // Horizontal and not reversed. CenterLayoutManager supplies the smoothScrollToPosition
        // overload that takes both a start and a target position, which the selection code uses.
        mCenterLayoutManager = new CenterLayoutManager(getContext(), LinearLayout.HORIZONTAL, false);
        getHolder().$(R.id.rv).layoutManager(mCenterLayoutManager).adapter(getHolder().$(CommonAdapter.class));
        getHolder().$(CommonAdapter.class).layout(InterpersonalYsCardItemView.class);
    }

    @Override
    public void initEvent(){
        // The open button and the agreement text both route to onClick.
        getHolder().$(R.id.cb).listener(this);
        getHolder().$(R.id.tv_agreement).listener(this);
        // Enables item listeners on the adapter. This view implements OnAdapterListener, whose
        // onClickItemView and onClickItemChildView methods below handle item taps.
        getHolder().$(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.cb) {
            // The checkbox gates the purchase. If it is unticked, a hint toast is shown and the
            // method returns without notifying the listener.
            if(!getHolder().f(R.id.cb_checkbox, CheckBox.class).isChecked()){
                ToastUtils.showToast(ResUtils.getString(R.string.interpersonal_yscard_agreement_tips));
                return;
            }

            if(mOnInterpersonalYsCardListener != null){
                // Passes the tier level, not a position. getSelectLevel falls back to 3 when no
                // item is selected.
                mOnInterpersonalYsCardListener.onOpenYsCardListener(getSelectLevel());
            }
        } else if (viewId == R.id.tv_agreement) {
            // Opens the agreement page in the web activity, titled with the user-agreement string.
            WebRouteUtil.goWebActivity(getContext(), ResUtils.getString(R.string.interpersonal_yscard_user_agreement), "https://h5.app.example/ysCardAgreement", false);
        }
    }

    @Override
    public void onClickItemView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        // Only InterpersonalYsCardInfo items react; taps carrying any other data are ignored.
        if(data instanceof InterpersonalYsCardInfo){
            InterpersonalYsCardInfo info = (InterpersonalYsCardInfo) data;
            int level = info.getLevel();
            // resetSelect updates the flags, refreshes the adapter and rewrites the button price
            // before the scroll starts.
            resetSelect(level);
            // Scrolls from the last centred position to the tapped one. For example, with
            // mIndexPosition 0 and a tap at 2, it scrolls 0→2 and then 2 is stored as the next
            // start.
            mCenterLayoutManager.smoothScrollToPosition(((RecyclerView) getHolder().f(R.id.rv)), new RecyclerView.State(), mIndexPosition, position);
            if(mIndexPosition != position){
                mIndexPosition = position;
            }

            // Fires after the UI has changed, and reports the tapped item's level.
            if(mOnInterpersonalYsCardListener != null){
                mOnInterpersonalYsCardListener.onChangeYsCardListener(level);
            }
        }
    }

    /**
     * Returns the level of the first selected item in adapter order. With an empty list, or when
     * no item is selected, it returns 3.
     */
    private int getSelectLevel(){
        int level = 3;
        // Cast through a raw List because the adapter's items are untyped. Any item that is not an
        // InterpersonalYsCardInfo would throw ClassCastException here.
        for (InterpersonalYsCardInfo i : (List<InterpersonalYsCardInfo>) (List) getHolder().$(CommonAdapter.class).getItems()){
            if(i.isSelect()){
                level = i.getLevel();
                break;
            }
        }
        return level;
    }

    @Override
    public void onClickItemChildView(int position, Object data, int viewType, View view, Object adapter, View listView) {
    }

    @Override
    public void initData() {

    }

    /**
     * Rebuilds the adapter items, keeping only levels 3 through 6, so input levels 1 to 7 give
     * four items: 3, 4, 5 and 6. Level 3 starts selected and its price goes on the button, and
     * level 6 is flagged as last. Without a level-3 card nothing is selected and the button shows
     * the currency symbol with an empty price. Returns this for chaining.
     */
    public InterpersonalOpenYsCardView setCardList(List<YSCardInfo> infos){
        List<InterpersonalYsCardInfo> datas = new ArrayList<>();
        String price = "";
        for (YSCardInfo i : infos){
            int level = i.level;
            // Drops every level of 2 or below and of 7 or above.
            if(level <= 2 || level >= 7){
                continue;
            }
            InterpersonalYsCardInfo info = new InterpersonalYsCardInfo();
            if(level == 3){
                price = String.valueOf(i.cardPrice);
            }
            info.setPrice(String.valueOf(i.cardPrice));
            info.setSelect(level == 3);
            info.setLast(level == 6);
            info.setLevel(level);
            datas.add(info);
        }
        getHolder().$(CommonAdapter.class).setItems(datas);
        // Button text is the currency symbol followed by the formatted open-now string with the
        // price inserted.
        String text = ResUtils.getString(R.string.common_rmb_symbol) + ResUtils.getString(R.string.interpersonal_open_immediately,  price);
        getHolder().f(R.id.cb, CommonButton.class).setText(text);
        return this;
    }

    /**
     * Selects the items whose level equals the argument, scrolls to the match, refreshes the
     * adapter and rewrites the button price, then returns this for chaining. If no item matches,
     * index stays 0, the scroll targets the first item and the price is empty.
     */
    public InterpersonalOpenYsCardView changeLevel(int level){
        List<InterpersonalYsCardInfo> datas = (List<InterpersonalYsCardInfo>) (List) getHolder().$(CommonAdapter.class).getItems();
        int index = 0;
        String price = "";
        for (int i = 0; i < datas.size(); i++){
            InterpersonalYsCardInfo info = datas.get(i);
            info.setSelect(info.getLevel() == level);
            if(info.isSelect()){
                price = info.getPrice();
                getHolder().f(R.id.rv, RecyclerView.class).smoothScrollToPosition(i);
                index = i;
            }
        }
        // Centred scroll from the previous position to the newly selected index, after which the
        // index is recorded as the next start.
        mCenterLayoutManager.smoothScrollToPosition(((RecyclerView) getHolder().f(R.id.rv)), new RecyclerView.State(), mIndexPosition, index);
        if(mIndexPosition != index){
            mIndexPosition = index;
        }

        // A full refresh is needed because the select flags were changed in place on the existing
        // item objects.
        getHolder().$(CommonAdapter.class).notifyDataSetChanged();
        String text = ResUtils.getString(R.string.common_rmb_symbol) + ResUtils.getString(R.string.interpersonal_open_immediately,  price);
        getHolder().f(R.id.cb, CommonButton.class).setText(text);
        return this;
    }

    /**
     * Uses the same selection and price logic as changeLevel but does not scroll, because
     * onClickItemView scrolls itself. If several items share the level, all of them are selected
     * and the last one's price is shown.
     */
    private void resetSelect(int level){
        String price = "";
        List<InterpersonalYsCardInfo> datas = (List<InterpersonalYsCardInfo>) (List) getHolder().$(CommonAdapter.class).getItems();
        for (InterpersonalYsCardInfo i : datas){
            if(i.getLevel() == level){
                i.setSelect(true);
                price = i.getPrice();
            }else {
                i.setSelect(false);
            }
        }
        getHolder().$(CommonAdapter.class).notifyDataSetChanged();
        String text = ResUtils.getString(R.string.common_rmb_symbol) + ResUtils.getString(R.string.interpersonal_open_immediately,  price);
        getHolder().f(R.id.cb, CommonButton.class).setText(text);
    }

    /**
     * The listener may stay null, and both callbacks are skipped when it is. Returns this for
     * chaining.
     */
    public InterpersonalOpenYsCardView setOnInterpersonalYsCardListener(OnInterpersonalYsCardListener onInterpersonalYsCardListener) {
        this.mOnInterpersonalYsCardListener = onInterpersonalYsCardListener;
        return this;
    }
}
