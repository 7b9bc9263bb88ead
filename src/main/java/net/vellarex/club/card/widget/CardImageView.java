/*
 * Draws one avatar in a horizontal row of friends, bound by a list adapter with one
 * CommonFriendInfo per item. It prefers the item's own avatar string and falls back to the avatar
 * on the attached wxUserVO. The three setup hooks are empty, so binding is the only work done.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.card.R;
import net.vellarex.club.commonscommon.bean.CommonFriendInfo;
import net.vellarex.club.commonscommon.bean.CommonUserInfo;
import net.vellarex.club.commonysh.utils.TextUtils;

/**
 * 图片View
 */
public class CardImageView extends FrameLayout implements IView<WidgetHolder>, IBindView<CommonFriendInfo, CommonHolder> {
    /**
     * Assigned during field initialization, before the constructor body calls init, so the holder
     * lookup used in bindView has this value.
     */
    private final WidgetHolder mHolder = getHolder();

    public CardImageView(Context context) {
        this(context, null);
    }

    public CardImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.card_widget_image, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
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
     * Only the first item, at position 0, gets an 8dp left margin; every item gets an 8dp
     * right margin, so the whole row is padded at both ends.
     */
    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, CommonFriendInfo item) {
        String uavatar = item.getUavatar();
        // Margins are set in the same call chain as the image, so they change only when some
        // avatar string is found.
        if (!TextUtils.isNull(uavatar)) {
            getHolder().$(R.id.iv).marginLeftDp(0 == position ? 8f : 0f).marginRightDp(8f).image(uavatar);
        } else {
            // 没有头像时使用微信用户头像
            CommonUserInfo wxUserVO = item.getWxUserVO();
            // When neither avatar is present, no call touches the image view, so it keeps the
            // image and margins from any earlier bind.
            if (wxUserVO != null) {
                String avatar = wxUserVO.getAvatar();
                if (!TextUtils.isNull(avatar)) {
                    getHolder().$(R.id.iv).marginLeftDp(0 == position ? 8f : 0f).marginRightDp(8f).image(avatar);
                }
            }
        }
    }
}
