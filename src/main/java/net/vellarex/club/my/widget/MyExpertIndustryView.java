/*
 * Shows the expert's trade labels as wrapping chips under a bold title with an all link.
 * initLayout installs the flexbox manager and the label adapter. setMyExpertDetailInfo hides the
 * widget for a null detail and otherwise fills the adapter with getTradeList(). The all link opens
 * the labels screen with argument 2.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.commonmy.bean.MyExpertDetailInfo;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonysh.manager.CommonFlexboxLayoutManager;
import net.vellarex.club.my.R;

/**
 * 被引用的行业领域
 */
public class MyExpertIndustryView extends MyBaseView implements IView<WidgetHolder> {
    private CommonAdapter<MyExpertDetailInfo.Trade> mLabelsAdapter;
    private MyExpertDetailInfo detailInfo;

    public MyExpertIndustryView(Context context) {
        super(context);
    }

    public MyExpertIndustryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyExpertIndustryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initLayout() {
        showImage(false).setNameBold();
        // Flexbox layout lets the chips wrap onto new lines.
        CommonFlexboxLayoutManager flexboxLayoutManager = new CommonFlexboxLayoutManager(getContext(), 1);
        getHolder().$(R.id.rv).layoutManager(flexboxLayoutManager);
        // The adapter must exist before setMyExpertDetailInfo calls putItems on it.
        initAdapterLayout();
    }

    @Override
    public void initAdapterLayout() {
        mLabelsAdapter = createLabelAdapter();
        mLabelsAdapter.layout(R.layout.my_recycle_item_personal_homepage_label);
        getHolder().$(R.id.rv).adapter(mLabelsAdapter);
    }

    @Override
    protected void onMore() {
        // Passes whatever detail was last set, which is null before any call.
        MyRouteUtils.goMyExpertLabelsActivity(getContext(), detailInfo, 2);
    }

    public void setMyExpertDetailInfo(MyExpertDetailInfo detailInfo) {
        this.detailInfo = detailInfo;
        // A null detail hides the whole widget and leaves the adapter's old items in place.
        setVisibility(this.detailInfo == null ? GONE : VISIBLE);
        if (this.detailInfo == null) return;
        showAll(true);
        setName(R.string.my_industry_invoked);
        setAll(R.string.common_all);
        // The margins are reapplied on every call, giving the same 15dp top and 16dp left each
        // time.
        getHolder().$(R.id.rv).marginTopDp(15);
        getHolder().$(R.id.rv).marginLeftDp(16);
        mLabelsAdapter.putItems(true, detailInfo.getTradeList());
    }

    public CommonAdapter<MyExpertDetailInfo.Trade> createLabelAdapter() {
        return new CommonAdapter<MyExpertDetailInfo.Trade>() {
            // The item view is cast straight to TextView, so the root of
            // my_recycle_item_personal_homepage_label must be a TextView.
            @Override
            public void bindView(CommonHolder holder, int bindPosition, View itemView, int position, MyExpertDetailInfo.Trade trade) {
                // 针对于field标签内容的处理
                ((TextView)itemView).setText(trade.getName());
            }
        };
    }
}
