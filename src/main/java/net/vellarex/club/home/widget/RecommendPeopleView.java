/*
 * Renders a card of recommended people as rows that are built at bind time. bindView clears the
 * ll_people container. Then, for every InterpersonalRecommendFriendInfo in the card's
 * userFriendInfos, it inflates one row, loads the avatar with GlideUtils, sets the name and a
 * combined post-and-unit line, and appends the row. Rows are rebuilt on each bind, so the
 * container reflects only the card currently bound.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.kd.libraryglide.GlideUtils;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalRecommendFriendInfo;
import net.vellarex.club.home.R;
import net.vellarex.club.home.bean.RecommendPeopleCardInfo;

/**
 * 动态流中的“推荐人脉”卡片：推荐的人（头像、名字、职务 | 单位），“换一批”和“关闭”由页面处理。
 */
public class RecommendPeopleView extends FrameLayout implements IView<WidgetHolder>, IBindView<RecommendPeopleCardInfo, CommonHolder> {
    private final WidgetHolder mHolder = getHolder();

    public RecommendPeopleView(Context context) {
        this(context, null);
    }

    public RecommendPeopleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendPeopleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.home_widget_recommend_people, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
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

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, RecommendPeopleCardInfo item) {
        LinearLayout container = getHolder().f(R.id.ll_people, LinearLayout.class);
        // List items are recycled, so the old rows must be removed first; otherwise a reused card
        // would show the previous card's people as well as the new ones.
        container.removeAllViews();
        // A null list leaves the card with no rows; an empty list gives the same result through
        // the loop.
        if (item.userFriendInfos == null) return;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (InterpersonalRecommendFriendInfo info : item.userFriendInfos) {
            // attachToRoot is false, so the row takes its layout params from container but is
            // added only once, by addView below; with true, inflate would return container itself
            // instead of the row.
            View peopleView = inflater.inflate(R.layout.home_widget_recommend_people_item, container, false);
            GlideUtils.displayImage(getContext(), info.getAvatar(), (ImageView) peopleView.findViewById(R.id.iv_avatar));
            ((TextView) peopleView.findViewById(R.id.tv_name)).setText(info.getUname());
            TextView tvCompany = peopleView.findViewById(R.id.tv_company);
            // Post and unit are shown only when both are known.
            boolean hasCompany = !TextUtils.isEmpty(info.getPost()) && !TextUtils.isEmpty(info.getUnit());
            // For example, post "Manager" and unit "Sales" give "Manager | Sales". If either is
            // null or empty, the text is cleared and the line is GONE, so no lone separator
            // appears.
            tvCompany.setText(hasCompany ? info.getPost() + " | " + info.getUnit() : "");
            tvCompany.setVisibility(hasCompany ? VISIBLE : GONE);
            container.addView(peopleView);
        }
    }
}
