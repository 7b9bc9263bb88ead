/*
 * Shows a member benefits comparison as a header plus two side-by-side vertical lists, left and
 * right, filled with the same items and kept scrolling together. Loading happens in sequence:
 * initData requests the header list, and its response in onBind passes the header size to the
 * right adapter's takeData and only then requests the comparison list. That list is given to both
 * adapters. Each list mirrors its vertical scroll onto the other, and horizontal scrolling of ssv
 * raises the cv card.
 */
package net.vellarex.club.yscard.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ScreenUtils;
import net.kd.constantdata.annotation.NoneSmartSwipe;
import net.vellarex.club.commonyscard.data.YSCardApis;
import net.vellarex.club.commonyscard.presenter.YSCardPresenter;
import net.vellarex.club.yscard.R;
import net.vellarex.club.yscard.widget.YSCardCustomScrollView;
import net.vellarex.club.yscard.widget.YSCardMemberBenefitsComparisonLeftView;
import net.vellarex.club.yscard.widget.YSCardMemberBenefitsComparisonRightView;
import net.vellarex.club.yscard.widget.YSCardMemberBenefitsComparisonTopView;

@NoneSmartSwipe
public class YSCardMemberBenefitsComparisonActivity extends BaseActivity<CommonHolder> {
    /**
     * Keys for the two adapters: Left feeds rv_left and Right feeds rv_right.
     */
    private static final String Left = "Left";
    private static final String Right = "Right";

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.yscard_activity_member_benefits_comparison;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status bar call comes after super.onCreate, once the base class has done its own
        // setup.
        super.onCreate(savedInstanceState);

        //  状态栏
        ScreenUtils.setStatusBarFontIconDark(this, false);
    }

    @Override
    public void initLayout() {
        //  左边的数据列表
        $(R.id.rv_left).linearManager(true)
                .adapter($(CommonAdapter.class, Left));
        $(CommonAdapter.class, Left)
                .layout(YSCardMemberBenefitsComparisonLeftView.class);

        //  右边数据列表
        $(R.id.rv_right).linearManager(true)
                .adapter($(CommonAdapter.class, Right));
        $(CommonAdapter.class, Right)
                .layout(YSCardMemberBenefitsComparisonRightView.class);
    }

    @Override
    public void initEvent() {
        //  左右列表联动滚动
        f(R.id.rv_left, RecyclerView.class)
                .addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // scrollBy on the other list calls its onScrolled while that list stays
                        // idle; this check stops the mirrored scroll from echoing back, so only
                        // user-driven scrolling is copied.
                        if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) return;
                        //  滑动右边列表
                        f(R.id.rv_right, RecyclerView.class).scrollBy(0, dy);
                    }
                });
        f(R.id.rv_right, RecyclerView.class)
                .addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // Same idle check as the left listener, so the two listeners cannot drive
                        // each other in a loop.
                        if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) return;
                        //  滑动左边列表
                        f(R.id.rv_left, RecyclerView.class).scrollBy(0, dy);
                    }
                });
        //  设置滚动监听
        f(R.id.ssv, YSCardCustomScrollView.class)
                .setScrollViewListener(new YSCardCustomScrollView.ScrollViewListener() {
                    @Override
                    public void onScrollChanged(YSCardCustomScrollView scrollView, int x, int y, int oldX, int oldY) {
                        CardView cardView = f(R.id.cv, CardView.class);
                        // Any horizontal offset, for example x = 5, raises the card to elevation
                        // 16; only x = 0 flattens it again.
                        if (x != 0){
                            cardView.setCardElevation(16);
                        }else {
                            cardView.setCardElevation(0);
                        }
                    }
                });
    }

    @Override
    public void initData() {
        //  获取会员权益对比头部数据
        $(YSCardPresenter.class).getMemberBenefitsComparisonTopList();
    }

    @Override
    public boolean onBind(String api, Object sender, NetWorkBindInfo<?> bindInfo, Object bean, Object extra, boolean success){
        // The header response must come first: it sets the right adapter's takeData from the
        // header size and then starts the list request.
        if(YSCardApis.Get_Member_Benefits_Comparison_Top_List.equals(api)){
            //  头部
            int size = 0;
            if(bean instanceof List){
                List list = (List) bean;
                size = list.size();
                //  头部渲染
                f(R.id.tiv, YSCardMemberBenefitsComparisonTopView.class)
                        .initView(list);
            }
            //  底部数据
            $(CommonAdapter.class, Right).takeData(size);

            //  获取列表
            $(YSCardPresenter.class).getMemberBenefitsComparisonList();
        }else if (YSCardApis.Get_Member_Benefits_Comparison_List.equals(api)){
            //  列表
            if (bean instanceof List){
                // The same list instance goes to both adapters, so row i on the left and row i on
                // the right describe the same entry.
                List list = (List) bean;
                //  数据给左边列表
                $(CommonAdapter.class, Left).setItems(list);
                //  右边列表
                $(CommonAdapter.class, Right).setItems(list);
            }
        }
        // The base class's onBind runs for every API, handled or not, and its result is returned.
        return super.onBind(api, sender, bindInfo, bean, extra, success);
    }
}
