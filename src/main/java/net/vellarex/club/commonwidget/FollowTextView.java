/*
 * A follow button built around tv_follow that shows a user's follow state and sends follow or
 * unfollow requests through FollowPresenter. Construction reads styled attributes into a
 * FollowStatusTextViewInfo and applies size, text and background to tv_follow; setViewInfo applies
 * a new info the same way. Callers set mUserId and mStatus, either through setFollowData or the
 * separate setters. onFollow picks the request from those two fields. onBind then receives the API
 * result, closes the loading proxy, notifies OnFollowListener and redraws through
 * updateFollowStatus. Statuses are string codes "1" to "4", and mStatus keeps the last one stored,
 * which the next onFollow acts on.
 */
package net.vellarex.club.commonwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.basebinddata.bean.BindInfo;
import net.kd.basebinddata.listener.OnBindListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IWidget;
import net.kd.baseview.listener.IBaseViewInfoData;
import net.kd.servicefollow.data.FollowApis;
import net.vellarex.club.commonwidget.bean.FollowInfo;
import net.vellarex.club.commonwidget.bean.FollowStatusTextViewInfo;
import net.vellarex.club.commonwidget.listener.OnFollowListener;
import net.vellarex.club.commonwidget.listener.OnFollowUiListener;
import net.vellarex.club.commonwidget.presenter.FollowPresenter;

/**
 * 功能模块：跟随 文本控件
 */

public class FollowTextView extends FrameLayout implements IWidget<WidgetHolder>, OnBindListener, IBaseViewInfoData<FollowStatusTextViewInfo> {
    /**
     * Runs before any constructor body, so init can reach the holder; at this point getHolder is
     * passed mHolder while it is still null.
     */
    private final WidgetHolder mHolder = getHolder();

    /**
     * Action code passed to officialAccountFollow; onFollow sends no other value.
     */
    private static final int Action_Status_Follow = 1;
    protected String mUserId;
    /**
     * Last follow status code; onFollow does nothing while it is empty.
     */
    private String mStatus;
    /**
     * When true, a successful follow hides the button instead of redrawing it, and status "2"
     * leads onFollow to follow rather than unfollow.
     */
    private boolean isDynamic;
    private FollowStatusTextViewInfo mFollowStatusTextViewInfo;
    private OnFollowListener mOnFollowListener;
    protected boolean isOfficialAccount;
    private OnFollowUiListener mOnFollowUiListener;
    /**
     * Selects the grey followed style for status "4" in updateFollowStatus and is passed to the UI
     * interceptor.
     */
    private boolean mIsActivityClassify = false;

    public FollowTextView(Context context) {
        this(context,null);
    }

    public FollowTextView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public FollowTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init casts its argument to AttributeSet, so these attrs are what the styled attributes
        // are read from; they are null when the one-argument constructor is used.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.widget_follow_text,this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder,this);
    }

    @Override
    public void init(Object object) {
        initAttr((AttributeSet) object);
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initAttr(AttributeSet attrs) {
        // Creating the info here keeps mFollowStatusTextViewInfo non-null for the life of the
        // view, because setViewInfo ignores null. The status methods rely on this when they read
        // Empty_Background.
        if (mFollowStatusTextViewInfo == null){
            mFollowStatusTextViewInfo = new FollowStatusTextViewInfo();
        }
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,R.styleable.FollowStatusTextView);

        mFollowStatusTextViewInfo.Width = (int) typedArray.getDimension(R.styleable.FollowStatusTextView_fstv_width, 0);
        mFollowStatusTextViewInfo.Width_Percentage = typedArray.getInt(R.styleable.FollowStatusTextView_fstv_width_percentage, 0);
        mFollowStatusTextViewInfo.Height = (int) typedArray.getDimension(R.styleable.FollowStatusTextView_fstv_height, 0);
        mFollowStatusTextViewInfo.Background = typedArray.getResourceId(R.styleable.FollowStatusTextView_fstv_background, R.drawable.shape_4_stroke_main);
        mFollowStatusTextViewInfo.Text = typedArray.getString(R.styleable.FollowStatusTextView_fstv_text);
        mFollowStatusTextViewInfo.Text_Color = typedArray.getColor(R.styleable.FollowStatusTextView_fstv_text_color, ResUtils.getColor(R.color.theme_main));
        // The 12.0F default comes back unconverted, so an unset size yields 12, which initAttrInfo
        // treats as the default value.
        mFollowStatusTextViewInfo.Text_Size = (int) typedArray.getDimension(R.styleable.FollowStatusTextView_fstv_text_size, 12.0F);
        mFollowStatusTextViewInfo.Text_Bold = typedArray.getBoolean(R.styleable.FollowStatusTextView_fstv_text_bold, false);

        mFollowStatusTextViewInfo.Empty_Background = typedArray.getBoolean(R.styleable.FollowStatusTextView_fstv_empty_background, false);

        // Recycled only after every value has been copied out, as TypedArray requires.
        typedArray.recycle();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initLayout() {
        initAttrInfo();
    }

    @Override
    public boolean onBind(String apiName, Object target, BindInfo bean, Object response, Object extraObj, boolean isHandled) {
        if (FollowApis.Follow_User.equals(apiName)) {
            getHolder().$(LoadingProxy.class).close();
            // A bare Boolean carries no status, so the defaults apply: "4" after a follow and "1"
            // after a cancel.
            boolean bl = response instanceof FollowInfo || response instanceof Boolean;
            if (bl) {
                if (mOnFollowListener != null) {
                    String followStatus = "4";
                    if (response instanceof FollowInfo){
                        followStatus = ((FollowInfo) response).getFollowStatus();
                    }
                    mOnFollowListener.onFollowListener(mUserId, followStatus);

                    // In dynamic mode the button is hidden, and mStatus keeps its old value
                    // because updateFollowStatus is skipped.
                    if (isDynamic){
                        getHolder().$(R.id.tv_follow).visible(false);
                    }else{
                        updateFollowStatus(followStatus);
                    }
                }
            }
        } else if (FollowApis.Cancel_Follow_User.equals(apiName)) {
            getHolder().$(LoadingProxy.class).close();
            boolean bl = response instanceof FollowInfo || response instanceof Boolean;
            if (bl) {
                if (mOnFollowListener != null) {
                    String followStatus = "1";
                    if (response instanceof FollowInfo){
                        followStatus = ((FollowInfo) response).getFollowStatus();
                    }
                    mOnFollowListener.onFollowListener(mUserId, followStatus);
                    updateFollowStatus(followStatus);
                }
            }
        }
        return false;
    }

    @Override
    public FollowStatusTextViewInfo getViewInfo() {
        // When the field is null, a fresh object is returned but not stored.
        return mFollowStatusTextViewInfo == null ? new FollowStatusTextViewInfo() : mFollowStatusTextViewInfo;
    }

    @Override
    public IBaseViewInfoData setViewInfo(FollowStatusTextViewInfo viewInfo) {
        // Null is ignored, so the stored info and its Empty_Background flag, which the status
        // methods read, never become null.
        if (viewInfo == null) return this ;
        mFollowStatusTextViewInfo = viewInfo;
        initAttrInfo();
        return this ;
    }

    private void initAttrInfo() {
        if (mFollowStatusTextViewInfo == null) return;

        int width = mFollowStatusTextViewInfo.Width;
        int height = mFollowStatusTextViewInfo.Height;
        int width_Percentage = mFollowStatusTextViewInfo.Width_Percentage;
        // An explicit width wins over the percentage. The percentage divides the screen width:
        // 1080 px with Width_Percentage 4 gives 270 px. Neither applies unless Height is positive,
        // which leaves the layout size in place.
        if (width > 0 && height > 0){
            getHolder().$(R.id.tv_follow)
                    .widthPx(width)
                    .heightPx(height);
        }else if (width_Percentage > 0 && height > 0){
            getHolder().$(R.id.tv_follow)
                    .widthPx(ResUtils.getScreenWidth() / width_Percentage)
                    .heightPx(height);
        }

        String text = mFollowStatusTextViewInfo.Text;
        int text_Size = mFollowStatusTextViewInfo.Text_Size;
        // An empty text falls back to the plus-follow string. A size of exactly 12 is used as is,
        // and any other value goes through ResUtils.pxTodp, so an attribute that resolves to
        // exactly 12 px is also left unconverted.
        getHolder().$(R.id.tv_follow)
                .text(TextUtils.isEmpty(text) ? ResUtils.getString(R.string.common_plus_follow) : text)
                .textColor(mFollowStatusTextViewInfo.Text_Color)
                .textSize(Float.valueOf(text_Size == 12 ? text_Size : ResUtils.pxTodp(text_Size)))
                .textStyle(mFollowStatusTextViewInfo.Text_Bold ? Typeface.BOLD : Typeface.NORMAL);

        //是否显示空白背景，默认显示 drawable 背景
        if (mFollowStatusTextViewInfo.Empty_Background){
            // Used instead of the Background drawable when Empty_Background is set. One of the two
            // branches runs on every call, so setViewInfo always replaces the previous background.
            getHolder().$(R.id.tv_follow).setBackgroundResource(R.id.tv_follow,0);
        }else{
            getHolder().$(R.id.tv_follow)
                    .bg(ResUtils.getDrawable(mFollowStatusTextViewInfo.Background));
        }
    }

    public void onFollow() {
        // Without both a user id and a status, no request is sent and no loading indicator
        // appears.
        if (TextUtils.isEmpty(mUserId) || TextUtils.isEmpty(mStatus)) return;
        getHolder().$(LoadingProxy.class).show(false);
        // Official accounts always use the follow action, whatever mStatus holds.
        if (isOfficialAccount){
            getHolder().$(FollowPresenter.class).officialAccountFollow(mUserId,Action_Status_Follow);
        }else{
            // Dynamic with "2" follows, and "1" or "3" follow. Every other status unfollows,
            // including "2" when not dynamic and "4". For example, status "4" sends unFollow, and
            // if the result is a bare Boolean the new status defaults to "1".
            if (isDynamic && "2".equals(mStatus)) {
                getHolder().$(FollowPresenter.class).follow(mUserId);
            } else if (!"1".equals(mStatus) && !"3".equals(mStatus)) {
                getHolder().$(FollowPresenter.class).unFollow(mUserId);
            } else {
                getHolder().$(FollowPresenter.class).follow(mUserId);
            }
        }
    }

    /**
     * Also redraws through updateFollowStatus, which stores the status. setUserId and setStatus
     * change no UI.
     */
    public FollowTextView setFollowData(String userId, String status) {
        mUserId = userId;
        updateFollowStatus(status);
        return this;
    }

    public FollowTextView setUserId(String userId) {
        mUserId = userId;
        return this;
    }

    public FollowTextView setStatus(String status) {
        mStatus = status;
        return this;
    }

    /**
     * Passes this view to tv_follow as its listener through the holder. setOnFollowListener does
     * the same and also stores the callback that onBind requires.
     */
    public FollowTextView setFollowListener(){
        getHolder().$(R.id.tv_follow).listener(this);
        return this;
    }
    /**
     * Uses a different label mapping from updateFollowStatus: "3" gives to-follow, "2" gives
     * unfollow, and any other code or null gives plus-follow. It does not update mStatus, so
     * onFollow still acts on the previous status.
     */
    public FollowTextView setUserFollowStatus(String followStatus) {

        boolean isFollowedEachOther = "4".equals(followStatus);
        if (isFollowedEachOther) {
            getHolder().$(R.id.tv_follow)
                    .visible(true)
                    .text(R.string.common_followed_each_other)
                    .textColor(ResUtils.getColor(R.color.black_333333))
                    .bgRes(R.drawable.shape_4_stroke_999999);

        } else {
            if ("3".equals(followStatus)) {
                getHolder().$(R.id.tv_follow)
                        .visible(true)
                        .text(R.string.common_to_follow)
                        .textColor(ResUtils.getColor(R.color.theme_main))
                        .bgRes(R.drawable.shape_4_stroke_main);
            } else if ("2".equals(followStatus)) {
                getHolder().$(R.id.tv_follow)
                        .visible(true)
                        .text(R.string.common_unfollow)
                        .textColor(ResUtils.getColor(R.color.black_333333))
                        .bgRes(R.drawable.shape_4_stroke_999999);
            } else {
                getHolder().$(R.id.tv_follow)
                        .visible(true)
                        .text(R.string.common_plus_follow)
                        .textColor(ResUtils.getColor(R.color.theme_main))
                        .bgRes(R.drawable.shape_4_stroke_main);
            }
        }
        //是否显示空白背景，默认显示 drawable 背景
        if (mFollowStatusTextViewInfo.Empty_Background){
            getHolder().$(R.id.tv_follow).setBackgroundResource(R.id.tv_follow,0);
        }
        return this;
    }
    public FollowTextView updateFollowStatus(String followStatus) {
        mStatus = followStatus;
        // mStatus is stored before the interceptor runs, so an intercepted update still changes
        // what onFollow will do.
        if (mOnFollowUiListener != null && mOnFollowUiListener.interceptUpdateFollowStatus(followStatus,mIsActivityClassify))
            return this ;

        // Codes other than "1" to "4", and null, match no branch. The previous label stays, while
        // mStatus still changes.
        if ("1".equals(followStatus) || "3".equals(followStatus)) {
            getHolder().$(R.id.tv_follow)
                    .visible(true)
                    .text(R.string.common_plus_follow)
                    .textColor(ResUtils.getColor(R.color.theme_main))
                    .bgRes(R.drawable.shape_4_stroke_main);
        } else if ("2".equals(followStatus)) {
            getHolder().$(R.id.tv_follow)
                    .visible(true)
                    .text(R.string.common_followed)
                    .textColor(ResUtils.getColor(R.color.black_333333))
                    .bgRes(R.drawable.shape_4_stroke_999999);
        } else if ("4".equals(followStatus) && mIsActivityClassify){
            // Checked before the plain "4" branch, so the activity-classify grey style wins when
            // both match.
            getHolder().$(R.id.tv_follow)
                    .visible(true)
                    .text(R.string.common_followed_2)
                    .textColor(ResUtils.getColor(R.color.black_999999))
                    .bgRes(R.drawable.shape_4_solid_e8e8e8);
        } else if ("4".equals(followStatus)) {
            getHolder().$(R.id.tv_follow)
                    .visible(true)
                    .text(R.string.common_mutual_follow)
                    .textColor(ResUtils.getColor(R.color.black_333333))
                    .bgRes(R.drawable.shape_4_stroke_999999);
        }

        //是否显示空白背景，默认显示 drawable 背景
        if (mFollowStatusTextViewInfo.Empty_Background){
            // Runs after the status branch, so the empty background overrides whichever drawable
            // that branch set.
            getHolder().$(R.id.tv_follow).setBackgroundResource(R.id.tv_follow,0);
        }
        return this;
    }
    public FollowTextView setVisible(boolean visible) {
        // Only tv_follow's visibility changes; the outer frame keeps its own.
        getHolder().$(R.id.tv_follow).visible(visible);
        return this;
    }

    public FollowTextView setIsDynamic(boolean isDynamic) {
        this.isDynamic = isDynamic;
        return this;
    }

    public void setOfficialAccount(boolean officialAccount) {
        isOfficialAccount = officialAccount;
    }

    public FollowTextView setIsActivityClassify(boolean isActivityClassify) {
        mIsActivityClassify = isActivityClassify;
        return this;
    }

    public FollowTextView setOnFollowListener(OnFollowListener listener) {
        getHolder().$(R.id.tv_follow).listener(this);
        mOnFollowListener = listener;
        return this;
    }

    public FollowTextView setOnFollowUiListener(OnFollowUiListener followUiListener) {
        mOnFollowUiListener = followUiListener;
        return this;
    }

    /**
     * Shows the plus-follow label with a caller-supplied background and leaves mStatus untouched,
     * so the label can disagree with the stored status.
     */
    public void updateBg(Drawable drawable) {
        getHolder().$(R.id.tv_follow)
                        .visible(true)
                        .text(R.string.common_plus_follow)
                        .textColor(ResUtils.getColor(R.color.theme_main))
                        .bg(drawable);
    }
}
