/*
 * Renders one feed post: bindView fills the author, follow button, identity badges, address, time,
 * rich text, media grid and the share, comment and like counts from a DynamicInfo.ListDTO. The
 * bound item is stored as the tag of the R.id.cl view, and each click path reads it back through
 * getDynamicInfo into mListDTO, so clicks act on the item bound last. Clicks on location, content,
 * like and the author block go through onClick, which hands a closure to AopAspect; that closure
 * calls handleClick, which opens a navigation dialog, a profile or official-account page or post
 * details, or starts a like. A like request goes to SupplyDemandDetailPresenter, and onBind
 * updates the count and icon when a like tag reports success. Taps on media cells arrive
 * separately through the adapter callbacks onClickItemView and onClickItemChildView.
 */
package net.vellarex.club.commonysh.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.view.text.TextViewExKt;
import com.view.text.config.TagConfig;
import com.view.text.config.Type;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.basebinddata.bean.BindInfo;
import net.kd.basebinddata.listener.OnBindListener;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.libraryaop.annotation.AopAround1;
import net.kd.libraryaop.aspect.AopAspect;
import net.kd.libraryarouter.RouteManager;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.commondynamic.bean.DynamicEventInfo;
import net.vellarex.club.commondynamic.event.DynamicEvent;
import net.vellarex.club.commondynamic.utils.DynamicRouteUtil;
import net.vellarex.club.commoninterpersonal.provider.IInterpersonalProvider;
import net.vellarex.club.commonmedia.utils.MediaRouteUtil;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonnews.provider.INewsProvider;
import net.vellarex.club.commonofficialaccount.provider.IOfficialAccountProvider;
import net.vellarex.club.commonscommon.bean.CommonIdentityInfo;
import net.vellarex.club.commonscommon.bean.DynamicAddressInfo;
import net.vellarex.club.commonscommon.bean.DynamicInfo;
import net.vellarex.club.commonscommon.bean.LikeAndCollectRequest;
import net.vellarex.club.commonsls.manager.LogManager;
import net.vellarex.club.commonsupplydemand.presenter.SupplyDemandDetailPresenter;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.GridSpacingItemDecoration;
import net.vellarex.club.commonwidget.RichMoreTextView;
import net.vellarex.club.commonwidget.RoundImageTextView;
import net.vellarex.club.commonwidget.dialog.NavigationDialog;
import net.vellarex.club.commonwidget.listener.OnFollowListener;
import net.vellarex.club.commonysh.R;
import net.vellarex.club.commonysh.adapter.InterpersonalDynamicPictureAdapter;
import net.vellarex.club.commonysh.proxy.CheckPrivacyPolicyProxy;
import net.vellarex.club.commonysh.utils.CheckPrivacyPolicyUtils;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.MyAccountTypeProvider;
import net.vellarex.club.commonysh.utils.RichTextUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 人际关系-动态
 */
public class InterpersonalDynamicView extends RelativeLayout implements IView<WidgetHolder>, IBindView<DynamicInfo.ListDTO, CommonHolder>,
        OnAdapterListener, View.OnClickListener, OnBindListener {
    /**
     * Compared with getUserType(); a match selects the official-account badge, the official home
     * page route, the T226 click log and the not-logged-in like event.
     */
    private static final String User_Type_Official_Account = "6";//公众号
    private final int Span_Count_Image = 3;//每行3列展示图片
    private final int Span_Count_Video = 1;//每行1列展示视频
    //======================================Field======================================
    private final WidgetHolder mHolder = getHolder();
    /**
     * Holds the item last read from the R.id.cl tag by getDynamicInfo; onBind uses it directly, so
     * it is null until a click or follow handler has read the tag.
     */
    private DynamicInfo.ListDTO mListDTO;
    //======================================GridLayoutManager SpanSizeLookup======================================
    private final GridLayoutManager.SpanSizeLookup mSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            // A String item is one of several image URLs and takes one of the three spans, giving
            // three images per row; a ListDTO item (single image or video) takes all three spans
            // and fills a row alone.
            Object itemData = getHolder().$(InterpersonalDynamicPictureAdapter.class).getItem(position);
            if (itemData instanceof String) {
                return Span_Count_Video;
            } else {
                return Span_Count_Image;
            }
        }
    };
    //======================================图片/视频 adapter getItemViewType======================================
    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object data, CommonAdapter<T> adapter) {
            // A ListDTO with content type "1" maps to 2 (single image), any other ListDTO to 4
            // (video), and everything else, the image URL strings, to 3; initLayout binds 3 to
            // InterpersonalDynamicImageView and 2 and 4 to InterpersonalDynamicPictureVideoView,
            // and onClickItemChildView branches on the same numbers.
            if (data instanceof DynamicInfo.ListDTO) {
                if ("1".equals(((DynamicInfo.ListDTO) data).getContentType())) {
                    return 2;
                } else {
                    return 4;
                }
            } else {
                return 3;
            }
        }
    };
    //======================================RecyclerView OnTouchListener======================================
    private final View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Feeds the grid's touch events to the post's root view so the item also reacts to
            // touches over the media; returning false lets the RecyclerView handle the same event
            // as well.
            View itemView = getHolder().getView();
            itemView.onTouchEvent(event);
            return false;
        }
    };
    //======================================OnFollowListener======================================
    private final OnFollowListener mOnFollowListener = new OnFollowListener() {
        @Override
        public void onFollowListener(String toWxUserId, String followStatus) {
            // The toWxUserId and followStatus arguments are not read; getDynamicInfo runs first so
            // mListDTO holds the tagged item before its user id is taken, and the event always
            // reports follow as true.
            DynamicEventInfo eventInfo = new DynamicEventInfo();
            eventInfo.setDynamicId(getDynamicInfo().getId());
            eventInfo.setWxUserId(mListDTO.getWxUserId());
            eventInfo.setFollow(true);
            EventManager.send(DynamicEvent.Dynamic_Follow, eventInfo);
        }
    };


    //======================================constructor======================================

    public InterpersonalDynamicView(Context context) {
        this(context, null);
    }

    public InterpersonalDynamicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterpersonalDynamicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after the field initializers, so the span lookup, view type listener and touch
        // listener are already set; init receives attrs but does not read its argument.
        init(attrs);
    }

    //======================================初始化======================================
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.interpersonal_widget_dynamic, InterpersonalDynamicView.this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, InterpersonalDynamicView.this);
    }

    @Override
    public void init(Object config) {
        // Views, grid and adapter layouts are set up first, then initData (empty), then the click
        // and touch listeners.
        initLayout();
        initData();
        initEvent();
    }
    //======================================初始:View======================================

    @Override
    public void initLayout() {
        //RecyclerView 设置图片/视频 布局
        getHolder().$(R.id.rv)
                .gridManager(true, Span_Count_Image, mSpanSizeLookup)
                .adapter(getHolder().$(InterpersonalDynamicPictureAdapter.class))
                .addItemDecoration(new GridSpacingItemDecoration(Span_Count_Image,
                        (int) ResUtils.dpToPx(8), false));
        //RecyclerView 图片/视频 结合布局
        getHolder().$(InterpersonalDynamicPictureAdapter.class)
                .layout(InterpersonalDynamicImageView.class, 3)
                .layout(InterpersonalDynamicPictureVideoView.class, 4)
                .layout(InterpersonalDynamicPictureVideoView.class, 2)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);

        //RecyclerView禁止嵌套滑动
        getHolder().f(R.id.rv, RecyclerView.class)
                .setNestedScrollingEnabled(false);
    }

    /**
     * InterpersonalDynamicPictureAdapter事件
     * 普通事件-点击、触摸相关处理
     */
    @Override
    public void initEvent() {
        // This view implements OnAdapterListener; taps on media cells are handled in
        // onClickItemView and onClickItemChildView below.
        getHolder().$(InterpersonalDynamicPictureAdapter.class).setOnItemListeners();

        //点击事件
        getHolder().$(R.id.tv_location).listener(InterpersonalDynamicView.this);//地址点击
        getHolder().$(R.id.iv_location).listener(InterpersonalDynamicView.this);//地址点击
        getHolder().$(R.id.tv_content).listener(InterpersonalDynamicView.this);//内容点击
        getHolder().$(R.id.ritv_like).listener(InterpersonalDynamicView.this);//点赞点击
        // R.id.cl is also the view whose tag bindView sets to the bound item.
        getHolder().$(R.id.cl).listener(InterpersonalDynamicView.this);//用户信息点击
        //RecyclerView触摸事件
        getHolder().f(R.id.rv, RecyclerView.class)
                .setOnTouchListener(mOnTouchListener);
    }

    /**
     * Empty: all data arrives later through bindView.
     */
    @Override
    public void initData() {

    }

    //======================================事件详细处理:点击事件回调函数======================================

    @Override
    @AopAround1(proxy = CheckPrivacyPolicyProxy.class)
    public void onClick(View v) {
        // The click is not handled here directly: this view, the clicked View and a join point
        // built from onClickJoinPoint are packed into InterpersonalDynamicViewClickClosure and
        // passed to AopAspect.around1, marked with CheckPrivacyPolicyProxy by the annotation;
        // handleClick runs only when that aspect runs the closure.
        try {
            AopAspect.aspectOf().around1(new InterpersonalDynamicViewClickClosure(new Object[]{
                    InterpersonalDynamicView.this, v, Factory.makeJP(onClickJoinPoint, this, this, v)
            }).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect, checked or not, leaves onClick unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * Built once by the static block below and reused by every onClick call to make its join
     * point.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // Describes onClick for the aspect runtime: a method-execution join point on this class
        // with a single View parameter named view and a void return.
        Factory factory = new Factory("InterpersonalDynamicView.java", InterpersonalDynamicView.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "net.vellarex.club.commonysh.widget.InterpersonalDynamicView",
                        "android.view.View", "view", "",
                        "void"), 163);
    }

    // 将受检异常原样抛出，而无需在方法签名中声明
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so callers can write throw
        // rethrow(e) without declaring checked exceptions; the method never returns normally.
        throw (T) thrown;
    }

    /**
     * Static so the closure can call it with the view instance; every branch first refreshes
     * mListDTO from the R.id.cl tag before acting.
     */
    final static void handleClick(InterpersonalDynamicView instance, View v, JoinPoint joinPoint) {
        int id = v.getId();
        if (R.id.tv_location == id || R.id.iv_location == id) {
            instance.mListDTO = instance.getDynamicInfo();
            if (instance.mListDTO != null) {
                DynamicAddressInfo addressInfo = instance.mListDTO.getAddressVO();
                if (addressInfo != null) {
                    String lat = addressInfo.getLatitude();
                    String lon = addressInfo.getLongitude();
                    // The navigation dialog opens only when both latitude and longitude are
                    // non-empty; otherwise the tap does nothing.
                    if (!TextUtils.isNull(lat) && !TextUtils.isNull(lon)) {
                        instance.getHolder().$(NavigationDialog.class).setLongitudeAndLatitude(lat, lon).show();
                    }
                }
            }
        } else if (R.id.ritv_like == id) {
            // A logged-out user tapping like on an official account's post sends
            // Dynamic_Is_Click_Like with the author id before the login route starts.
            if (!UserInfoManager.isLogin()) {
                instance.mListDTO = instance.getDynamicInfo();
                //只有公众号才打点
                if (instance.mListDTO != null && User_Type_Official_Account.equals(instance.mListDTO.getUserType())) {
                    EventManager.send(DynamicEvent.Dynamic_Is_Click_Like, instance.mListDTO.getWxUserId());
                }
            }
            // Every like tap reaches LoginUtils.goLoginPage; its callback reads the tag again and
            // calls dynamicLike with that item.
            LoginUtils.goLoginPage(instance.getContext(), isSuccess -> {
                instance.mListDTO = instance.getDynamicInfo();
                if (instance.mListDTO != null) {
                    instance.dynamicLike(instance.mListDTO);
                }
            });
        } else if (R.id.cl == id) {
            //点击个人
            instance.mListDTO = instance.getDynamicInfo();
            if (instance.mListDTO != null) {
                String wxUserId = instance.mListDTO.getWxUserId();
                if (!TextUtils.isNull(wxUserId)) {
                    // Official accounts open their home page and send the T226 log; other users
                    // open the profile page, preceded by a T187 click log with 28 when the current
                    // activity is HomeSearchActivityV2, 1 when it is MainActivity, and no log
                    // elsewhere.
                    if (User_Type_Official_Account.equals(instance.mListDTO.getUserType())) {//公众号，跳转公众号主页
                        instance.goOfficialAccountHomePage(instance.mListDTO.getWxUserId());
                        instance.sendClickLog(instance.mListDTO.getWxUserId());
                    } else if ("HomeSearchActivityV2".equals(ActivityUtils.getCurrentClass().getSimpleName())) {//搜索
                        RouteManager.navigation("/ysh_club_interpersonal/provider/InterpersonalProvider", IInterpersonalProvider.class)
                                .sendT187ClickLog(28, "");
                        MyRouteUtils.goMy(instance.getContext(), wxUserId);
                    } else if ("MainActivity".equals(ActivityUtils.getCurrentClass().getSimpleName())) {//首页
                        RouteManager.navigation("/ysh_club_interpersonal/provider/InterpersonalProvider", IInterpersonalProvider.class)
                                .sendT187ClickLog(1, "");
                        MyRouteUtils.goMy(instance.getContext(), wxUserId);
                    } else {
                        MyRouteUtils.goMy(instance.getContext(), wxUserId);
                    }
                }
            }
        } else if (R.id.tv_content == id) {
            RichMoreTextView widgetRichMore = instance.getHolder().f(R.id.tv_content, RichMoreTextView.class);
            instance.mListDTO = instance.getDynamicInfo();
            if (widgetRichMore != null && instance.mListDTO != null) {
                int selectStart = widgetRichMore.getSelectionStart();
                int selectEnd = widgetRichMore.getSelectionEnd();
                // TextView reports -1 for both ends when nothing is selected, so a tap made while
                // text is selected does not open the details page.
                if (selectStart == -1 && selectEnd == -1) {//没有选中文本
                    String id2 = instance.mListDTO.getId();
                    if (!TextUtils.isNull(id2)) {
                        DynamicRouteUtil.goDynamicDetails(instance.getContext(), id2,
                                false, instance.mListDTO.getLikeImg());
                    }
                }
            }
        }
    }


    //======================================逻辑回调:onItemViewClick 点击事件======================================

    @Override
    public void onClickItemView(int position, Object item, int type, View itemView, Object adapter, View listView) {
        // Reached for ListDTO items, i.e. the single-image and video cells; image-string cells are
        // ignored here.
        if (item instanceof DynamicInfo.ListDTO) {
            DynamicInfo.ListDTO listDTO = (DynamicInfo.ListDTO) item;
            String id = listDTO.getId();
            if (!TextUtils.isNull(id)) {
                DynamicRouteUtil.goDynamicDetails(getContext(), id, false, listDTO.getLikeImg());
            }
        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int type, View itemView, Object adapter, View listView) {
        int id = itemView.getId();
        if (item instanceof DynamicInfo.ListDTO) {
            DynamicInfo.ListDTO listDTO = (DynamicInfo.ListDTO) item;
            // Type 4 (video) opens the video list only when the post id is non-empty and the
            // privacy policy check passes; type 2 (single image) opens the image viewer on the
            // whole image list.
            if (R.id.iv_cover == id) {
                if (4 == type) {//视频
                    String contentId = listDTO.getId();
                    if (!TextUtils.isNull(contentId)
                            && CheckPrivacyPolicyUtils.isAgreePrivacyPolicy(getContext())) {
                        DynamicRouteUtil.goToVideoList(getContext(), contentId);
                    }
                } else if (2 == type) {//图片
                    List<String> imgLst = listDTO.getImgLst();
                    if (imgLst != null
                            && !imgLst.isEmpty()) {
                        MediaRouteUtil.goMediaImageViewActivity(getContext(), position, imgLst);
                    }
                }
            }
        } else if (item instanceof String) {
            // Image strings come from a multi-image post, and setDynamicPictureVideo set getImgLst
            // itself as the adapter items, so the cell position is also the index into that list;
            // e.g. tapping the third cell opens the viewer at index 2.
            if (R.id.iv_image == id) {
                if (3 == type) {//图片
                    DynamicInfo.ListDTO data = getDynamicInfo();
                    if (data != null) {
                        List<String> imgLst = data.getImgLst();
                        if (imgLst != null && !imgLst.isEmpty()) {
                            MediaRouteUtil.goMediaImageViewActivity(getContext(), position, imgLst);
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean onBind(String tag, Object key, BindInfo bindInfo, Object data, Object extra, boolean success) {
        // The local like state is switched only after the presenter reports success.
        // Example: count "5" with like "1" becomes "4" with like "0"; count "5" with like "0"
        // becomes "6" with like "1".
        if ("Post_Dynamic_Like".equals(tag) || "Supply_Demand_Like".equals(tag)) {
            // A failed result leaves count and flag untouched; the method returns false for every
            // tag.
            if (success) {
                String likeCounts = mListDTO.getCommentLikeNumsNew();
                if (!TextUtils.isNull(likeCounts)) {
                    int like = Integer.parseInt(likeCounts);
                    if ("1".equals(mListDTO.getLikeNew())) {
                        mListDTO.setCommentLikeNumsNew(String.valueOf(like - 1));
                        mListDTO.setLikeNew("0");
                    } else {
                        mListDTO.setCommentLikeNumsNew(String.valueOf(like + 1));
                        mListDTO.setLikeNew("1");
                    }

                    //发送事件
                    DynamicEventInfo eventInfo = new DynamicEventInfo();
                    eventInfo.setDynamicId(mListDTO.getId());
                    eventInfo.setLikeCount(mListDTO.getCommentLikeNumsNew());
                    eventInfo.setLike("1".equals(mListDTO.getLikeNew()));
                    // Sends the post id, the new count string and the new liked state as
                    // Dynamic_Like.
                    EventManager.send(DynamicEvent.Dynamic_Like, eventInfo);
                }
                // Redraws the like button from the updated mListDTO.
                setDynamicLikeStatus(mListDTO, true);
            }
        }
        return false;
    }

    @Override
    public void bindView(CommonHolder helper, int viewType, View itemView, int position, DynamicInfo.ListDTO data) {
        // Every click handler and the follow listener read the current item back from this tag
        // through getDynamicInfo, so it is set before anything else.
        getHolder().$(R.id.cl).tag(data);

        //用户名称
        String name = data.getName();
        getHolder().$(R.id.tv_name).text(name);
        //用户头像
        getHolder().$(R.id.iv_avatar).image(data.getPortrait());
        //关注状态
        String followStatus = data.getFlag();
        //设置CommonFollowView type
        (getHolder().f(R.id.cfv, CommonFollowView.class)).setOfficialAccount(User_Type_Official_Account.equals(data.getUserType()));
        //关注/取关
        if (UserInfoManager.isLogin() && UserInfoManager.getId().equals(data.getWxUserId())) {//当前用户不显示
            // Own posts hide the follow view, flag "1" hides it too, and flag "2" shows it wired
            // to mOnFollowListener; any other flag leaves its visibility as it was.
            getHolder().$(R.id.cfv).visible(false);
        } else if ("1".equals(followStatus)) {//不显示
            getHolder().$(R.id.cfv).visible(false);
        } else if ("2".equals(followStatus)) {
            getHolder().f(R.id.cfv, CommonFollowView.class)
                    .setUserId(data.getWxUserId())
                    .setStatus(followStatus)
                    .setIsDynamic(true)
                    .setOnFollowListener(mOnFollowListener)
                    .setVisibility(View.VISIBLE);
        }
        CommonIdentityInfo identityInfo = data.getIdentityVO();
        // A null identityVO leaves tv_company untouched here; otherwise "post | unit" is shown
        // only when both parts are non-empty, e.g. "Manager" and "Acme" give "Manager | Acme".
        if (identityInfo != null) {
            String position2 = identityInfo.getPost();//职位
            String companyName = identityInfo.getUnit();//公司
            if (TextUtils.isNull(position2) || TextUtils.isNull(companyName)) {
                getHolder().$(R.id.tv_company).visible(false);
            } else {
                String text = position2 + " | " + companyName;
                getHolder().$(R.id.tv_company).text(text);
                getHolder().$(R.id.tv_company).visible(true);
            }
        }
        //置顶
        boolean topIsOpen = data.isChamberTop();
        //内容
        RichMoreTextView widgetRichMore = getHolder().f(R.id.tv_content, RichMoreTextView.class);
        //地址
        DynamicAddressInfo addresses = data.getAddressVO();
        // Without an address object both location views are hidden; otherwise setDynamicAddress
        // decides from the parts present.
        if (null != addresses) {
            setDynamicAddress(addresses);
        } else {
            getHolder().$(R.id.tv_location).visible(false);
            getHolder().$(R.id.iv_location).visible(false);
        }
        data.getContentColumnVOList();
        //时间
        getHolder().$(R.id.tv_time).text(TimeUtils.getDisplayTime(Long.parseLong(data.getCreatedTs())));
        //图片视频
        setDynamicPictureVideo(data);
        //分享
        setDynamicShareStatus(data);
        //点赞
        setDynamicLikeStatus(data, false);
        //评论
        setDynamicCommentStatus(data);

        String userType = data.getUserType();
        // identityStatus is compared through String.valueOf, so any value that prints as "1"
        // counts as verified.
        boolean userIdentity =
                "1".equals(String.valueOf(data.getIdentityStatus()));
        // Three badge cases: official accounts get the certification text and icon with no name
        // drawable, service accounts get only the service icon, and all other users get the
        // certified icon after the name only when identityStatus is "1".
        if (User_Type_Official_Account.equals(userType)) {
            //公众号，只展示 官方认证 tag
            getHolder().$(R.id.tv_official_certification).text(ResUtils.getString(R.string.common_official_authentication)).visible(true);
            getHolder().$(R.id.iv_official).visible(true);
            //要重置，否则互认会覆盖
            TextView tvName = getHolder().f(R.id.tv_name, TextView.class);
            tvName.setCompoundDrawables(null, null, null, null);
            getHolder().$(R.id.iv_service_account).visible(false);
            getHolder().$(R.id.tv_company).visible(false);
        } else if (MyAccountTypeProvider.isServiceAccount(userType)) {
            getHolder().$(R.id.iv_service_account).visible(true);
            getHolder().$(R.id.tv_official_certification).visible(false);
            getHolder().$(R.id.iv_official).visible(false);
            getHolder().$(R.id.tv_company).visible(false);
        } else {
            Drawable drawable = ResUtils.getDrawable(R.drawable.common_ic_chamber_certification_certified);
            // setCompoundDrawables draws a drawable only within its bounds, so the bounds are set
            // to its minimum size before use.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

            getHolder().$(R.id.tv_official_certification).visible(false);
            getHolder().$(R.id.iv_official).visible(false);
            //其他的展示 互认 tag和公司
            TextView tvName = getHolder().f(R.id.tv_name, TextView.class);
            // Passing null clears a certified icon left on a recycled view from an earlier post.
            tvName.setCompoundDrawables(null, null, !userIdentity ? null : drawable, null);
            getHolder().$(R.id.tv_company).visible(true);
            getHolder().$(R.id.iv_service_account).visible(false);
        }
        String htmlContent = data.getContentHtml();
        //是否为置顶
        boolean isTopStyle = false;
        // The top style applies only when viewType is 5 and the post is marked chamber top; with
        // any other viewType a top post is drawn without it.
        if (5 == viewType) {
            if (topIsOpen) {
                topIsOpen = true;
                isTopStyle = true;
            }
        }
        // A topic counts only when it exists and has both a non-empty id and title.
        boolean isShowTopic = false;
        if (data.getTopicVO() != null
                && !TextUtils.isNull(data.getTopicVO().getId())
                && !TextUtils.isNull(data.getTopicVO().getTitle())) {
            isShowTopic = true;
        }
        if (!TextUtils.isNull(htmlContent)) {
            String content = RichTextUtils.returnAllContentFromHtml(htmlContent);
            // Content is hidden only when the HTML yields no text and there is neither top style
            // nor a topic; the HTML is loaded into the widget in both cases.
            if (TextUtils.isNull(content) && !isTopStyle && !isShowTopic) {
                getHolder().$(R.id.tv_content).visible(false);
            } else {
                getHolder().$(R.id.tv_content).visible(true);
            }
            net.vellarex.club.commonysh.widget.richtext.RichTextUtils.loadRichText(htmlContent, widgetRichMore,
                    getContext(), isTopStyle, userType);
        } else {
            // Without HTML the content view shows only in top style, and the top label text is
            // loaded alone into the widget.
            getHolder().$(R.id.tv_content).visible(isTopStyle);
            //内容为空时，置顶则单独显示置顶标签
            if (topIsOpen) {
                net.vellarex.club.commonysh.widget.richtext.RichTextUtils
                        .loadRichText("置顶  ", widgetRichMore, getContext(), isTopStyle, userType);
            }
        }

        // Article, activity and information posts get no bottom margin under the action row; all
        // others get 16dp.
        getHolder().$(R.id.cl_operate)
                .marginBottomDp(data.isArticleActivityInformation() ? 0.0F : 16.0F);
    }

    private void setShowTitleTag(TextView tagInfoTv) {
        String tagText = ResUtils.getString(R.string.common_topic_tag, "智能改变生活");
        TagConfig tagConfig = new TagConfig(Type.TEXT);
        tagConfig.setText(tagText);
        tagConfig.setTextColor(ResUtils.getColor(R.color.blue_2F71F3));
        TextViewExKt.addTag(tagInfoTv, tagConfig);
    }

    private void setDynamicPictureVideo(DynamicInfo.ListDTO listDTO) {
        String contentType = listDTO.getContentType();
        List<String> imgLst = listDTO.getImgLst();
        // Examples: content type "1" with three URLs sets the three strings, giving one row of
        // type 3 cells; with one URL it sets the ListDTO itself, a full-row type 2 cell; content
        // type "2" sets the ListDTO as a type 4 video cell.
        if (imgLst == null || imgLst.isEmpty()) {
            getHolder().$(R.id.rv).visible(false);
        } else {
            getHolder().$(R.id.rv).visible(true);
            if ("1".equals(contentType)) {
                if (imgLst.size() > 1) {//多张图
                    getHolder().$(InterpersonalDynamicPictureAdapter.class).setItems(imgLst);
                } else if (imgLst.size() == 1) {//单张图
                    getHolder().$(InterpersonalDynamicPictureAdapter.class).setItems(listDTO);
                }
            } else if ("2".equals(contentType)) {//视频
                getHolder().$(InterpersonalDynamicPictureAdapter.class).setItems(listDTO);
            }
        }
    }

    private void setDynamicAddress(DynamicAddressInfo addresses) {
        // Non-empty parts are joined with "·" in the order province, city, area, street, address;
        // e.g. province "A" and city "B" build "A·B·".
        StringBuilder addressBuilder = new StringBuilder();
        String province = addresses.getProvince();//省
        if (!TextUtils.isNull(province)) {
            addressBuilder.append(province).append("·");
        }
        String city = addresses.getCity();//城市
        if (!TextUtils.isNull(city)) {
            addressBuilder.append(city).append("·");
        }
        String district = addresses.getArea();//区
        if (!TextUtils.isNull(district)) {
            addressBuilder.append(district).append("·");
        }
        String street = addresses.getStreet();//街道
        if (!TextUtils.isNull(street)) {
            addressBuilder.append(street).append("·");
        }
        String address = addresses.getAddress();//地址
        if (!TextUtils.isNull(address)) {
            addressBuilder.append(address).append("·");
        }
        String displayAddress = null;
        int length = addressBuilder.length();
        if (length > 0) {
            // Drops the trailing separator, so "A·B·" is shown as "A·B".
            displayAddress = addressBuilder.substring(0, length - 1);
            getHolder().$(R.id.tv_location).visible(true);
            getHolder().$(R.id.iv_location).visible(true);
        } else {
            getHolder().$(R.id.tv_location).visible(false);
            getHolder().$(R.id.iv_location).visible(false);
        }
        // When no part was present the text is set to null and both location views are hidden.
        getHolder().$(R.id.tv_location).text(displayAddress);
    }

    private void setDynamicCommentStatus(DynamicInfo.ListDTO listDTO) {
        String commentCounts = listDTO.getCommentNums();
        String commentTag = ResUtils.getString(R.string.common_comment);
        // Counts arrive as strings; an empty count or a value of 0 or less keeps the plain label,
        // e.g. "0" shows the comment string while "12" shows getDisplayValue("12").
        if (!TextUtils.isNull(commentCounts)) {
            int commentCount = Integer.parseInt(commentCounts);
            if (commentCount > 0) {
                commentTag = TextUtils.getDisplayValue(commentCounts);
            }
        }
        getHolder().f(R.id.ritv_comment, RoundImageTextView.class).setContent(commentTag);
    }

    private void setDynamicShareStatus(DynamicInfo.ListDTO data) {
        String shareCounts = data.getShareNums();
        String shareTag = ResUtils.getString(R.string.common_share);
        // Same rule as the comment count: only a count above 0 replaces the share label.
        if (!TextUtils.isNull(shareCounts)) {
            int shareCount = Integer.parseInt(shareCounts);
            if (shareCount > 0) {
                shareTag = TextUtils.getDisplayValue(shareCounts);
            }
        }
        getHolder().f(R.id.mitv, RoundImageTextView.class).setContent(shareTag);
    }

    private void setDynamicLikeStatus(DynamicInfo.ListDTO data, boolean isAnimation) {
        //点赞数量
        String likeCounts = data.getCommentLikeNumsNew();
        LogUtils.d(this, "likeNum->" + likeCounts);
        // An empty count leaves the like button exactly as it was.
        if (!TextUtils.isNull(likeCounts)) {
            int likeCount = Integer.parseInt(likeCounts);
            String likeTag;
            int likeIcon;
            int color;
            // Liked posts always show their count with the liked icon; unliked posts show the
            // count when above 0, or the like label when it is 0.
            if ("1".equals(data.getLikeNew())) {
                likeIcon = R.drawable.common_add_my_liked;
                color = R.color.theme_main;
                likeTag = TextUtils.getDisplayValue(likeCounts);
                LogUtils.d(this, "text->" + likeTag);
            } else {
                color = R.color.gray_666666;
                if (likeCount > 0) {
                    likeIcon = R.drawable.common_item_add_my_like;
                    likeTag = TextUtils.getDisplayValue(likeCounts);
                    // Clearing likeImg when not liked makes the check below fall back to the icon
                    // resource; only a liked post can keep a like image from the data.
                    data.setLikeImg(null);
                } else {
                    likeIcon = R.drawable.common_item_add_my_like;
                    likeTag = ResUtils.getString(R.string.common_add_my_like);
                    data.setLikeImg(null);
                }
            }

            getHolder().f(R.id.ritv_like, RoundImageTextView.class).setContent(likeTag);
            // A non-empty likeImg is loaded as an image and takes the place of the liked icon
            // resource.
            if (TextUtils.isNull(data.getLikeImg())) {
                getHolder().f(R.id.ritv_like, RoundImageTextView.class).setImageBackground(likeIcon);
            } else {
                getHolder().f(R.id.ritv_like, RoundImageTextView.class).setImage(data.getLikeImg());
            }
        }
    }


    //======================================动态点赞 业务相关处理======================================

    /**
     * 动态点赞操作
     * 1-点赞，0-取消赞
     *
     * @param dynamicData 动态数据
     */
    private void dynamicLike(DynamicInfo.ListDTO dynamicData) {
        if (dynamicData == null) return;
        // Flag 1 requests a like and 0 removes it, chosen from the current likeNew value.
        int flag = 1;
        if ("1".equals(dynamicData.getLikeNew())) {
            flag = 0;//取消点赞
        }
        //12 动态类型
        LikeAndCollectRequest likeAndCollectRequest =
                new LikeAndCollectRequest(flag, dynamicData.getId(), 12);

        // The local count and flag are not changed here; onBind changes them only when a like tag
        // reports success.
        getHolder().$(SupplyDemandDetailPresenter.class).supplyDemandLike(likeAndCollectRequest);
        INewsProvider newsProvider = RouteManager.navigation("/ysh_club_news/provider/NewsProvider", INewsProvider.class);
        // publishType is parsed with Integer.valueOf when mListDTO and its publishType are
        // non-null; otherwise 0 is sent.
        newsProvider.sendT001ClickLog(mListDTO != null && mListDTO.getPublishType() != null ? Integer.valueOf(mListDTO.getPublishType()).intValue() : 0, dynamicData.getId());
    }

    /**
     * 获取当前项的动态信息数据
     *
     * @return 动态信息数据
     */
    private DynamicInfo.ListDTO getDynamicInfo() {
        // When the tag is missing or of another type, the previous mListDTO is returned unchanged,
        // which is null before any successful read.
        View dynamicView = getHolder().f(R.id.cl);
        Object dynamicData = dynamicView.getTag();
        if (dynamicData instanceof DynamicInfo.ListDTO) {
            mListDTO = (DynamicInfo.ListDTO) dynamicData;
        }
        return mListDTO;
    }
    //======================================业务逻辑======================================

    private void goOfficialAccountHomePage(String mUserId) {
        // Looks up the official-account provider by its route path and opens the home page from
        // the activity that holds this view.
        mHolder.$(IOfficialAccountProvider.class, new Object[]{"/net_vellarex_club_commonofficialaccount/provider/OfficialAccountProvider"}).getRoute()
                .goHomeActivity(ActivityUtils.getActivity(InterpersonalDynamicView.this), mUserId);
    }

    private void sendClickLog(String official_id) {
        // The log payload is {"type":2,"official_id":<id>}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", 2);
            jsonObject.put("official_id", official_id);
        } catch (JSONException e) {
            LogUtils.e(ActivityUtils.getCurrent().getClass(), e);
        }
        // No log is sent when there is no current activity.
        if (ActivityUtils.getCurrent() == null || ActivityUtils.getCurrent().getClass() == null)
            return;
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T226", "", jsonObject.toString());
    }
}
