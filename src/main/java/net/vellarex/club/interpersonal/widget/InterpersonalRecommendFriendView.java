/*
 * Binds a recommended-friend entry into an embedded InterpersonalUserFriendView, showing a section
 * header and divider only on the entry flagged first. The friend flag chooses between the chat and
 * add-friend actions, and the company line is shown only when both post and unit are present.
 */
package net.vellarex.club.interpersonal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalRecommendFriendInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.interpersonal.R;

/**
 * <b>描述</b>：推荐的朋友视图
 * <p>
 */
public class InterpersonalRecommendFriendView extends RelativeLayout implements IView<WidgetHolder>, IBindView<InterpersonalRecommendFriendInfo, CommonHolder> {
    private final WidgetHolder mHolder;

    public InterpersonalRecommendFriendView(@NonNull Context context) {
        this(context, null);
    }

    public InterpersonalRecommendFriendView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterpersonalRecommendFriendView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        // init receives defStyleAttr but does not read it. Its three steps are empty, so binding
        // happens only in bindView.
        init(defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.interpersonal_widget_recommend_friend, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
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
    public void initEvent(){

    }

    @Override
    public void bindView(CommonHolder holder, int index, View c, int dataPosition, InterpersonalRecommendFriendInfo data) {
        // isFirst drives both the header and the divider, so they always appear together.
        getHolder().$(R.id.tv_friend_application).visible(data.isFirst());
        getHolder().$(R.id.line).visible(data.isFirst());
        String post = data.getPost();
        String unit = data.getUnit();
        // Concatenated even when a part is null, which would give text such as "null | …". That
        // text is hidden by the visibility check below whenever either part is null.
        String company = post + " | " + unit ;
        // Only the exact string "1" counts as a friend; null or any other value shows add-friend
        // instead. Chat and add-friend are always shown opposite to each other.
        boolean isChat = "1".equals(data.getFriend());
        getHolder().f(R.id.iufv, InterpersonalUserFriendView.class)
                .setName(data.getUname())
                .setAvatar(data.getAvatar())
                .setCompany(company)
                .setCompanyVisible(!TextUtils.isNull(post) && !TextUtils.isNull(unit))
                .setChatVisible(isChat)
                .setAddFriendVisible(!isChat);
    }
}
