/*
 * Shows one friend in a list and handles taps on its parts. bindView stores the
 * InterpersonalMyFriendInfo in mFriendInfo and fills the avatar, name, post and company. The click
 * listeners registered in initEvent read that stored item. Taps on the avatar, name, post or
 * company open the friend's profile through MyRouteUtils. A tap on the right-hand icon opens a
 * private-letter screen through MessageRouteUtil and sends a click log. bindView therefore has to
 * run before clicks are handled.
 */
package net.vellarex.club.interpersonal.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalMyFriendInfo;
import net.vellarex.club.commonmessage.utils.MessageRouteUtil;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.interpersonal.R;
import net.vellarex.club.interpersonal.utils.InterpersonalLogUtils;

public class InterpersonalFriendItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<InterpersonalMyFriendInfo, CommonHolder>, View.OnClickListener {
    private final WidgetHolder mHolder;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return  WidgetHolder.initRootView(R.layout.interpersonal_widget_member,this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object extrasData) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // The view itself listens on all five children, and onClick tells them apart by id.
        getHolder().$(R.id.iv_avatar).listener(this);
        getHolder().$(R.id.tv_name).listener(this);
        getHolder().$(R.id.tv_post).listener(this);
        getHolder().$(R.id.tv_company).listener(this);
        getHolder().$(R.id.iv_right).listener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Relies on bindView having stored mFriendInfo. When the bound item has no user info,
        // every tap does nothing.
        InterpersonalMyFriendInfo.WxUserVODTO userInfo = mFriendInfo.getWxUserVO();
        if (userInfo==null){
            return;
        }
        String userId = userInfo.getUserId();
        String userName = userInfo.getUserName();
        if (R.id.iv_avatar == id || R.id.tv_name == id || R.id.tv_post == id || R.id.tv_company == id) {
            if (!TextUtils.isEmpty(userId)) {
                MyRouteUtils.goMy(getContext(),userId);
            }
        } else if (R.id.iv_right == id) {
            // The chat route needs both the name and the id. If either is empty, nothing opens and
            // no log is sent.
            if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(userName)) {
                MessageRouteUtil.goPrivateLetterActivity(getContext(),userName,userId);
                InterpersonalLogUtils.sendT041ClickLog(12, 0);
            }
        }
    }

    public InterpersonalFriendItemView(Context context) {
        this(context, null);
    }

    public InterpersonalFriendItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterpersonalFriendItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    /**
     * Holds the last item passed to bindView. onClick reads it to find whose profile or chat to
     * open.
     */
    private InterpersonalMyFriendInfo mFriendInfo;
    @Override
    public void bindView(CommonHolder holder, int viewType, View contentView, int position, InterpersonalMyFriendInfo friendInfo) {
        mFriendInfo = friendInfo;
        InterpersonalMyFriendInfo.WxUserVODTO userInfo = friendInfo.getWxUserVO();

        String name = null;
        // Without user info, the avatar falls back to the default head drawable and the name is
        // set to null. A reused row therefore does not keep the previous friend's face or name.
        Object avatar = R.drawable.common_ic_new_default_head;
        if (userInfo!=null) {
            avatar = userInfo.getAvatar();
            name = userInfo.getUserName();
        }
        getHolder().$(R.id.iv_avatar).image(avatar);
        getHolder().$(R.id.tv_name).text(name);
        // tv_chamber_post is hidden on every bind.
        getHolder().$(R.id.tv_chamber_post).visible(false);

        String post = null;
        String company = null;
        InterpersonalMyFriendInfo.IdentityVODTO identityInfo = friendInfo.getIdentityVO();
        if (identityInfo!=null){
            post = identityInfo.getPost();
            company = identityInfo.getUnit();
        }
        boolean hasPost = !TextUtils.isEmpty(post);
        getHolder().$(R.id.tv_post).text(post).visible(hasPost);
        // With a post, the company gets a separator prefix. For example, post "Engineer" and
        // company "Sales" show "Engineer" and " | Sales". Without a post, "Sales" shows alone.
        // With an empty company, the line is hidden whatever text was set.
        String companyText = hasPost?" | "+company:company;
        getHolder().$(R.id.tv_company).text(companyText).visible(!TextUtils.isEmpty(company));

        getHolder().$(R.id.iv_right).image(R.drawable.common_ic_chat_original);
    }
}
