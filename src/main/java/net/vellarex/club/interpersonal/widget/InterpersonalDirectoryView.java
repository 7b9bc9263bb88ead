/*
 * Renders one row of a people directory: the adapter calls bindView with an
 * InterpersonalDirectoryInfo, and it fills the avatar, the name, two post-and-organization pairs
 * and a trailing action area. The constructor stores the holder before init runs, and every view
 * lookup goes through getHolder. The friend status string decides whether the action area shows an
 * icon (iv) or a styled text badge (tv). setPostAndCompany and setChamberPostAndCompany both use
 * getName to join a post with its organization. The three init hooks do nothing here.
 */
package net.vellarex.club.interpersonal.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalDirectoryInfo;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.interpersonal.R;

public class InterpersonalDirectoryView extends FrameLayout implements IView<WidgetHolder>, IBindView<InterpersonalDirectoryInfo, CommonHolder> {
    private final WidgetHolder mHolder;

    @Override
    public Object initRootView(LayoutInflater mInflater, ViewGroup mContainer) {
        return WidgetHolder.initRootView(R.layout.interpersonal_widget_directory, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    public InterpersonalDirectoryView(@NonNull Context context) {
        this(context, null);
    }

    public InterpersonalDirectoryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterpersonalDirectoryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Assigned before init(attrs) so that any getHolder call made during init sees the stored
        // holder.
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public void init(Object args) {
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
    public void bindView(CommonHolder holder, int viewType, View view, int itemViewType, InterpersonalDirectoryInfo item) {
        // Holds either a drawable resource id or the avatar string, because image() takes an
        // Object. An empty or null avatar keeps the default head drawable.
        Object headRes = R.drawable.common_ic_new_default_head;
        String avatar = item.getUavatar();
        if (!TextUtils.isEmpty(avatar)) {
            headRes = avatar;
        }
        getHolder().$(R.id.iv_avatar)
                .image(headRes);
        getHolder().$(R.id.tv_name)
                .text(item.getUname());

        setPostAndCompany(item);
        setChamberPostAndCompany(item);

        // Statuses "0", "2" and "3" show the add-friend icon, and "1" shows the chat icon. "4" and
        // "5" restyle the text badge instead. Any other value, including null, leaves ivRes null
        // and ivIsVisible false.
        Integer ivRes = null;
        boolean ivIsVisible = false;
        String friendStatus = item.getFriendStatus();
        if ("0".equals(friendStatus) || "2".equals(friendStatus) || "3".equals(friendStatus)) {
            ivIsVisible = true;
            ivRes = R.drawable.common_ic_add_friend_original;
        } else if ("1".equals(friendStatus)) {
            ivIsVisible = true;
            ivRes = R.drawable.common_ic_chat_original;
        } else if ("4".equals(friendStatus)) {
            getHolder().$(R.id.tv)
                    .text(ResUtils.getString(R.string.common_go_through))
                    .textSize(12)
                    .textColor(ResUtils.getColor(R.color.white_FFFFFF))
                    .bg(ResUtils.getDrawable(R.drawable.shape_14_gradient_daab67_e1c18b));
        } else if ("5".equals(friendStatus)) {
            getHolder().$(R.id.tv)
                    .text(ResUtils.getString(R.string.common_waiting_verification))
                    .textSize(13)
                    .textColor(ResUtils.getColor(R.color.theme_main))
                    .bgColor(ResUtils.getColor(R.color.transparent));
        }
        // INVISIBLE rather than GONE, so the icon's space is kept when it is hidden.
        getHolder().$(R.id.iv)
                .image(ivRes)
                .visible(ivIsVisible ? View.VISIBLE : View.INVISIBLE);

        // The badge shows only when no icon is shown and the row is not the signed-in user. For
        // example, status "4" for another user hides the icon and shows the badge; the user's own
        // row never shows it.
        getHolder().$(R.id.tv)
                .visible(ivIsVisible || UserInfoManager.getId().equals(item.getUserId()) ?
                        false :
                        true);
    }

    /**
     * The post view's visibility follows the post alone. The company view's visibility follows the
     * unit alone, and its text gets a separator only when a post precedes it.
     */
    protected void setPostAndCompany(InterpersonalDirectoryInfo userIdentityBean) {
        String identityPost = userIdentityBean.getIdentityPost();
        boolean isEmptyPost = TextUtils.isEmpty(identityPost);
        String unit = userIdentityBean.getUnit();
        getHolder().$(R.id.tv_post)
                .text(identityPost)
                .visible(!isEmptyPost);
        getHolder().$(R.id.tv_company)
                .text(getName(isEmptyPost, unit))
                .visible(!TextUtils.isEmpty(unit));
    }

    protected void setChamberPostAndCompany(InterpersonalDirectoryInfo userIdentityBean) {
        String memberPost = userIdentityBean.getMemberPost();
        boolean isEmptyPost = TextUtils.isEmpty(memberPost);
        String name = userIdentityBean.getChamberName();
        getHolder().$(R.id.tv_chamber_post)
                .text(memberPost)
                .visible(!isEmptyPost);
        getHolder().$(R.id.tv_chamber_company)
                .text(getName(isEmptyPost, name))
                .visible(!TextUtils.isEmpty(name));
    }

    /**
     * Worked examples: (true, "Acme") gives "Acme", and (false, "Acme") gives " | Acme". A null
     * name with a post gives " | null", but both callers hide that view whenever the name is
     * empty.
     */
    protected String getName(boolean isEmptyPost, String name) {
        return isEmptyPost ? name : " | " + name;
    }
}
