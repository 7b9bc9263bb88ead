/*
 * A user summary row that fills itself from an InterpersonalUserFriendInfo when a list adapter
 * calls bindView, and that also offers a chained setter for each child. bindView picks between a
 * chat action and an add-friend action from the friend flag. It copies name and avatar from the
 * nested user object and builds a "post | unit" line from the nested identity object. Every setter
 * fetches its child through getHolder() and returns this. Unlike the sibling widgets, init runs
 * initData before initEvent, and the constructor hands it the boxed defStyleAttr, which init
 * ignores.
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
import net.vellarex.club.commoninterpersonal.bean.InterpersonalIdentityInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalUserFriendInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalUserInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.interpersonal.R;

/**
 * 个人资料简洁信息
 */
public class InterpersonalUserFriendView extends RelativeLayout implements IView<WidgetHolder>,
        IBindView<InterpersonalUserFriendInfo, CommonHolder> {
    /**
     * Initialized after the RelativeLayout constructor returns and before init, while the field
     * itself is still null.
     */
    private final WidgetHolder mHolder = getHolder();

    public InterpersonalUserFriendView(@NonNull Context context) {
        this(context, null);
    }

    public InterpersonalUserFriendView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterpersonalUserFriendView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.interpersonal_widget_user_friend, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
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

    /**
     * The holder, viewType, itemView and position arguments are not read; all changes go through
     * this view's own holder.
     */
    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, InterpersonalUserFriendInfo info) {
        // Exactly one of the two actions is visible: a friend gets chat, anyone else gets
        // add-friend.
        boolean isFriend = info.getFriend();
        setChatVisible(isFriend);
        setAddFriendVisible(!isFriend);
        InterpersonalUserInfo wxUserVO = info.getWxUserVO();
        // When the user object is null, name and avatar are left untouched, so they keep whatever
        // an earlier bind or setter put there.
        if (null != wxUserVO) {
            setName(wxUserVO.getUserName());
            setAvatar(wxUserVO.getAvatar());
        }
        InterpersonalIdentityInfo identityVO = info.getIdentityVO();
        if (null != identityVO) {
            String post = identityVO.getPost();
            String unit = identityVO.getUnit();
            // Both parts must pass the isNull check. For post "Manager" and unit "Sales" the line
            // reads "Manager | Sales". If either part fails, the company line is hidden instead of
            // showing half a pair.
            if (!net.vellarex.club.commonysh.utils.TextUtils.isNull(post)
                    && !net.vellarex.club.commonysh.utils.TextUtils.isNull(unit)) {
                setCompany(post + " | " + unit);
                setCompanyVisible(true);
            } else {
                setCompanyVisible(false);
            }
        } else {
            setCompanyVisible(false);
        }
    }

    public InterpersonalUserFriendView setName(String name) {
        getHolder().
                <CommonHolder>$(R.id.tv_name)
                .text(name);
        return this;
    }

    public InterpersonalUserFriendView setAvatar(String url) {
        getHolder().
                $(R.id.iv_avatar)
                .image(url);
        return this;
    }

    public InterpersonalUserFriendView setCompany(String name) {
        getHolder().
                <CommonHolder>$(R.id.tv_company)
                .text(name);
        return this;
    }

    public InterpersonalUserFriendView setCompanyVisible(boolean visible) {
        getHolder().
                <CommonHolder>$(R.id.tv_company)
                .visible(visible);
        return this;
    }

    public InterpersonalUserFriendView setAddFriendVisible(boolean visible) {
        getHolder().
                <CommonHolder>$(R.id.tv_add_friend)
                .visible(visible);
        return this;
    }

    public InterpersonalUserFriendView setChatVisible(boolean visible) {
        getHolder().
                <CommonHolder>$(R.id.tv_chat)
                .visible(visible);
        return this;
    }
}
