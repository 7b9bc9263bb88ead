/*
 * Shows the associations linked to a baike entry as a header line with their count above a
 * vertical RecyclerView driven by BaikeAssociationAdapter. The constructor runs initLayout,
 * initEvent and initData in that order and leaves the view hidden. setAssociationInfo fills the
 * header and the adapter, then shows the view. Item taps come back through onClickItemView, which
 * sends a logged-out user to login and otherwise opens the tapped association's chamber home page.
 */
package net.kd.businessbossinbaike.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.businessbossinbaike.BaikeManager;
import net.kd.businessbossinbaike.R;
import net.kd.businessbossinbaike.adapter.BaikeAssociationAdapter;
import net.kd.modelbossinbaike.BaikeAssociationInfo;

public class BaikeBusinessAssociationListView extends FrameLayout
        implements IView<WidgetHolder>, OnAdapterListener {
    private final WidgetHolder mHolder;
    private List<BaikeAssociationInfo> mAssociationList;

    public BaikeBusinessAssociationListView(Context context) {
        this(context, null);
    }

    public BaikeBusinessAssociationListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaikeBusinessAssociationListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Assigned before init so that initLayout and initEvent, which both dereference mHolder,
        // have a holder to work with.
        mHolder = getHolder();
        init(context);
    }

    @Override
    public WidgetHolder initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.bussiness_bossinbaike_widget_business_association_list, this);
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
        // Starts hidden, and only setAssociationInfo makes it visible, so an entry that never
        // receives association data shows nothing.
        setVisibility(View.GONE);
        mHolder.$(R.id.rv_association)
                .linearManager(true)
                .adapter(mHolder.$(BaikeAssociationAdapter.class));
    }

    @Override
    public void initEvent() {
        // Registers item listeners on the adapter looked up from the holder by its class, the same
        // way initLayout looks it up.
        mHolder.$(BaikeAssociationAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        // The click event is sent before the type and login checks, so it is counted even when the
        // tap ends at the login screen.
        BaikeManager.getInstance().getProxy().sendUmengEvent(getContext(), "click_associationInfo");
        if (item instanceof BaikeAssociationInfo) {
            if (!BaikeManager.getInstance().getProxy().isLogin()) {
                BaikeManager.getInstance().getProxy().goToLogin(getContext());
            } else {
                BaikeAssociationInfo baikeassociation = (BaikeAssociationInfo) item;
                BaikeManager.getInstance().getProxy().skipToChamberHomePage(getContext(),
                        String.valueOf(baikeassociation.chamberId), baikeassociation.currentAssociationName, baikeassociation.ckey);
            }
        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {

    }

    public void setAssociationInfo(List<BaikeAssociationInfo> associationList) {
        this.mAssociationList = associationList;
        // The list size fills the count placeholder of the formatted string, so associationList
        // must not be null. An empty list still shows the view, with a count of 0.
        String str = getContext().getString(R.string.baike_belong_association_and_count,associationList.size());
        SpannableString spannableString = new SpannableString(str);
        // Colors everything from character index 8 to the end of the text. The formatted text must
        // be at least 8 characters long, or setSpan throws.
        spannableString.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.blue_2D72F1)), 8, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mHolder.$(R.id.tv_belong_association).text(spannableString);
        mHolder.$(BaikeAssociationAdapter.class).setItems(associationList);
        setVisibility(View.VISIBLE);
    }
}
