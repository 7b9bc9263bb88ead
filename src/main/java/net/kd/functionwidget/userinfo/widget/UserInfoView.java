/*
 * Builds a compound user row by inflating a fixed layout into this FrameLayout, showing an avatar,
 * a name, a verify mark, a description and a follow button. Styling attributes are read once from
 * XML into a UserInfoViewInfo, and every update method draws from that info. Each setter writes
 * one field and redraws only its own part, while setViewInfo swaps the whole info and redraws
 * everything. A click on the user container goes to the registered listener, or, when none is set,
 * routes to the info's routePath through RouteManager.
 */
package net.kd.functionwidget.userinfo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.utils.ViewInfoUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IWidget;
import net.kd.baseview.bean.ViewInfo;
import net.kd.functionwidget.R;
import net.kd.functionwidget.follow.widget.FollowView;
import net.kd.functionwidget.userinfo.bean.UserInfoViewInfo;
import net.kd.functionwidget.userinfo.listener.OnClickUserInfoViewListener;
import net.kd.libraryarouter.RouteManager;
import net.kd.librarysketch.RoundSketchImageView;

public class UserInfoView extends FrameLayout implements IWidget<WidgetHolder>, View.OnClickListener {

    /**
     * Holds everything on display; initAttr creates it during construction, so each update method
     * assumes it is non-null.
     */
    private UserInfoViewInfo                mVewInfo;
    private WidgetHolder                    mHolder;
    /**
     * When set, this listener takes over container clicks and route navigation does not happen.
     */
    private OnClickUserInfoViewListener     mOnClickUserInfoViewListener;

    /**
     * This four-argument constructor also calls init once mHolder is assigned, so mVewInfo is built
     * here as well.
     */
    public UserInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mHolder = getHolder();
        init(attrs);
    }

    /**
     * Runs the same steps as the four-argument constructor; the one- and two-argument forms chain
     * here with defStyleAttr 0.
     */
    public UserInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    public UserInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserInfoView(@NonNull Context context) {
        this(context, null);
    }

    @Override
    public void initAttr(AttributeSet attrs) {
        // The array is recycled at the end, so every value is first copied into a local before it
        // is stored in the new info.
        TypedArray mTypedArray = getContext().obtainStyledAttributes(attrs, R.styleable.UserInfoView);
        // Text sizes default to 15 dp and 12 dp converted to pixels, while the avatar size, radius
        // and padding defaults below are given directly in pixels.
        int     tv_name_size        = (int)mTypedArray.getDimension(R.styleable.UserInfoView_uv_tv_name_size, (int)ResUtils.dpToPx(15));
        int     tv_des_size         = (int)mTypedArray.getDimension(R.styleable.UserInfoView_uv_tv_des_size, (int)ResUtils.dpToPx(12));
        int     iv_size             = (int)mTypedArray.getDimension(R.styleable.UserInfoView_uv_iv_size, 78.0F);
        // getResourceId is used for the colors, so the defaults are color resource ids (black and
        // #888888). They are later passed to ResUtils.getColor as ids.
        int     tv_name_color       = mTypedArray.getResourceId(R.styleable.UserInfoView_uv_tv_name_color, android.R.color.black);
        int     tv_des_color        = mTypedArray.getResourceId(R.styleable.UserInfoView_uv_tv_des_color, R.color.gray_888888);
        boolean is_show_follow_btn  = mTypedArray.getBoolean(R.styleable.UserInfoView_uv_follow_btn_visible, true);
        int     iv_radius           = (int)mTypedArray.getDimension(R.styleable.UserInfoView_uv_iv_radius, 4.0F);
        int     padding_left        = (int)mTypedArray.getDimension(R.styleable.UserInfoView_uv_padding_left, 16.0F);
        int     padding_right       = (int)mTypedArray.getDimension(R.styleable.UserInfoView_uv_padding_right, 16.0F);
        // Without uv_iv_def_src the -666 default is kept, which fails the defIvRes > 0 test in
        // updateUserView, so no placeholder image is shown.
        int     iv_def_src          = mTypedArray.getResourceId(R.styleable.UserInfoView_uv_iv_def_src, -666);
        mVewInfo = new UserInfoViewInfo();
        mVewInfo.tvNameSize = tv_name_size;
        mVewInfo.tvNameColor = tv_name_color;
        mVewInfo.tvDesSize = tv_des_size;
        mVewInfo.tvDesColor = tv_des_color;
        mVewInfo.ivRadius = iv_radius;
        mVewInfo.isShowFollowBtn = is_show_follow_btn;
        mVewInfo.ivSize = iv_size;
        mVewInfo.paddingLeft = padding_left;
        mVewInfo.paddingRight = padding_right;
        mVewInfo.defIvRes = iv_def_src;
        mTypedArray.recycle();
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView( R.layout.function_userinfo_widget_userinfo_view, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        // Order matters: initAttr must build mVewInfo before initLayout reads it, and the layout
        // must be inflated before initEvent attaches the click listener.
        initAttr((AttributeSet)attrs);
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        updateUserView();
        updateFollowView();
    }

    @Override
    public void initEvent() {
        mHolder.$(R.id.ll_user_container).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        // Only the user container is registered in initEvent; a listener replaces navigation
        // rather than running alongside it.
        if (view.getId() == R.id.ll_user_container) {
            if (mOnClickUserInfoViewListener == null) {
                RouteManager.start(mVewInfo.routePath, getContext());
            }else {
                mOnClickUserInfoViewListener.onClickUserInfoView();
            }
        }
    }

    /**
     * Applies every style field and then every content field, so calling it after any change to
     * mVewInfo redraws the whole user part.
     */
    public void updateUserView() {
        mHolder.$(R.id.iv_avatar)
                .widthPx(mVewInfo.ivSize)
                .heightPx(mVewInfo.ivSize);

        // Sizes are stored in pixels and converted back with pxTodp before textSize; each style is
        // applied only when ViewInfo.hasSetAttribute accepts the stored value.
        mHolder.<CommonHolder>$(R.id.tv_user_name)
                .textSize(ViewInfo.hasSetAttribute(mVewInfo.tvNameSize), ViewInfoUtils.pxTodp(mVewInfo.tvNameSize))
                .textColor(ViewInfo.hasSetAttribute(mVewInfo.tvNameColor), ResUtils.getColor(mVewInfo.tvNameColor));
        mHolder.<CommonHolder>$(R.id.tv_user_des)
                .textSize(ViewInfo.hasSetAttribute(mVewInfo.tvDesSize), ViewInfoUtils.pxTodp(mVewInfo.tvDesSize))
                .textColor(ViewInfo.hasSetAttribute(mVewInfo.tvDesColor), ResUtils.getColor(mVewInfo.tvDesColor));

        mHolder.f(R.id.iv_avatar, RoundSketchImageView.class)
                .setRadius(mVewInfo.ivRadius);

        mHolder.<CommonHolder>$(R.id.ll_user_container)
                .paddingLeftPx(mVewInfo.paddingLeft)
                .paddingRightPx(mVewInfo.paddingRight);

        // The placeholder is shown before updateAvatar runs, so a set avatarUrl replaces it in the
        // same pass.
        if (mVewInfo.defIvRes > 0) {
            mHolder.f(R.id.iv_avatar, RoundSketchImageView.class)
                    .displayResourceImage(mVewInfo.defIvRes);
        }
        updateUserName();
        updateUserVerify();
        updateUserDes();
        updateAvatar();
    }

    /**
     * Each setter returns this for chaining and redraws only its own child, leaving the other
     * fields untouched.
     */
    public UserInfoView setUserName(String userName) {
        this.mVewInfo.userName = userName;
        updateUserName();
        return this;
    }

    public UserInfoView setUserVerify(int verifyIconRes) {
        this.mVewInfo.verifyIconRes = verifyIconRes;
        updateUserVerify();
        return this;
    }

    public UserInfoView setUserDes(String des) {
        this.mVewInfo.des = des;
        updateUserDes();
        return this;
    }

    public UserInfoView setAvatar(Object avatarUrl) {
        this.mVewInfo.avatarUrl = avatarUrl;
        updateAvatar();
        return this;
    }

    public void updateUserName() {
        mHolder.<CommonHolder>$(R.id.tv_user_name)
                .text(ViewInfo.hasSetAttribute(mVewInfo.userName), mVewInfo.userName);
    }

    public void updateUserVerify() {
        mHolder.<CommonHolder>$(R.id.iv_user_verify)
                .text(ViewInfo.hasSetAttribute(mVewInfo.verifyIconRes), mVewInfo.verifyIconRes);
    }

    public void updateUserDes() {
        mHolder.<CommonHolder>$(R.id.tv_user_des)
                .text(ViewInfo.hasSetAttribute(mVewInfo.des), mVewInfo.des);
    }

    /**
     * avatarUrl holds either a drawable resource id (Integer) or an image URL (String); null, or a
     * value of any other type, leaves the current image as it is.
     */
    public void updateAvatar() {
        if (mVewInfo.avatarUrl == null) return;

        if (mVewInfo.avatarUrl instanceof Integer) {
            int imgRes = (int)mVewInfo.avatarUrl;
            mHolder.f(R.id.iv_avatar, RoundSketchImageView.class)
                    .displayResourceImage(imgRes);
        }else if (mVewInfo.avatarUrl instanceof String) {
            String imgUrl = (String)mVewInfo.avatarUrl;
            mHolder.f(R.id.iv_avatar, RoundSketchImageView.class)
                    .displayImage(imgUrl);
        }
    }

    public void updateFollowView() {
        mHolder.<CommonHolder>$(R.id.fv_follow_btn)
                .visible(mVewInfo.isShowFollowBtn);
    }

    public UserInfoViewInfo getViewInfo() {
        return mVewInfo;
    }

    /**
     * Reruns initLayout, which redraws styles, content and follow-button visibility from the new
     * info; the click listener stays attached, so it is not rebound.
     */
    public UserInfoView setViewInfo(UserInfoViewInfo mVewInfo) {
        this.mVewInfo = mVewInfo;
        initLayout();
        return this;
    }

    /**
     * The cast relies on the fv_follow_btn child of the inflated layout being a FollowView.
     */
    public FollowView getFollowView() {
      return (FollowView) mHolder.$(R.id.fv_follow_btn).getView();
    }

    public void setOnClickUserInfoViewListener(OnClickUserInfoViewListener listener) {
        this.mOnClickUserInfoViewListener = listener;
    }
}
