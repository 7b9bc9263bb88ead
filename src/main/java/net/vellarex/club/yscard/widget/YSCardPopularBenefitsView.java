/*
 * Hosts a list of popular-benefit cards in a RecyclerView and turns a tap on a card into an in-app
 * route, a web activity or the mall mini program, depending on the card's link type. initLayout
 * sets the layout manager, the adapter, the spacing and the row class. initEvent enables the
 * adapter's item listeners. Callers supply the cards through initList, which returns this view for
 * chaining. All three constructors call init directly, so the adapter already exists when initList
 * is used.
 */
package net.vellarex.club.yscard.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonweb.utils.WebRouteUtil;
import net.vellarex.club.commonyscard.bean.YSCardPopularBenefitsInfo;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.commonysh.uslink.USLinkRouteManager;
import net.vellarex.club.commonysh.utils.WeChatUtils;
import net.vellarex.club.yscard.R;
import net.vellarex.club.yscard.utils.YsCardLogUtils;

public class YSCardPopularBenefitsView extends FrameLayout implements IView<WidgetHolder>, OnAdapterListener {

    private final WidgetHolder mHolder;

    {
        mHolder = getHolder();
    }

    public YSCardPopularBenefitsView(@NonNull Context context) {
        super(context);
        init(null);
    }

    public YSCardPopularBenefitsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public YSCardPopularBenefitsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.yscard_widget_popular_benefits, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object params) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        getHolder().$(R.id.rv_popular_benefits).linearManager(false)
                .adapter(getHolder().$(CommonAdapter.class)).addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                int leftPadding = position == 0 ? (int) ResUtils.dpToPx(16) : 0;
                int rightPadding = getHolder().$(CommonAdapter.class).getItemCount() - 1 == position ? (int) ResUtils.dpToPx(16) : (int) ResUtils.dpToPx(10);
                outRect.set(leftPadding, 0, rightPadding, 0);
            }
        });
        // Every row is built as a YSCardPopularBenefitsItemView, which binds its own data through
        // bindView.
        getHolder().$(CommonAdapter.class)
                .layout(YSCardPopularBenefitsItemView.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        getHolder().$(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClickItemView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        // Items of any other type are ignored.
        if(data instanceof YSCardPopularBenefitsInfo){
            YSCardPopularBenefitsInfo cardPopularBenefitsInfo = (YSCardPopularBenefitsInfo) data;
            String linkType = cardPopularBenefitsInfo.getLinkType();
            String link = cardPopularBenefitsInfo.getAppLink();
            // The click log is sent with the item id before the link type is checked, so a tap is
            // logged even when no branch matches and nothing opens.
            YsCardLogUtils.sendT252ClickLog(cardPopularBenefitsInfo.getId());
            // Type "0" goes through USLinkRouteManager with the app link, and "1" opens the link
            // in the web activity. Type "2" ignores the item's link and opens the mall home path.
            // A null or unknown type does nothing, because the constant is on the left of equals.
            if ("0".equals(linkType)) {
                goCustom(getContext(), link);
            } else if ("1".equals(linkType)) {
                goExternalLink(getContext(), link);
            } else if ("2".equals(linkType)) {
                WeChatUtils.openMallMiniProgram(getContext(), AppGradles.Mall_Home_Path);
            }
        }
    }

    @Override
    public void onClickItemChildView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {

    }
    private static void goCustom(@NonNull Context context, @Nullable String appLink) {
        USLinkRouteManager.start(appLink, context);
    }
    private static void goExternalLink(@NonNull Context context, @Nullable String appLink) {
        WebRouteUtil.goWebActivity(context, "", appLink, false);
    }
    /**
     * Replaces all adapter items and returns this view so that calls can be chained.
     */
    public YSCardPopularBenefitsView initList(List<YSCardPopularBenefitsInfo> list){
        getHolder().$(CommonAdapter.class).setItems(list);
        return this;
    }
}
