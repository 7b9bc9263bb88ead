/*
 * Shows one user entry in an article's like list and opens that user's personal page on tap.
 * bindView fills avatar, name, identity line and time, and stores the user id as a view tag on
 * both the avatar and the name. onClick reads the tag back from whichever was tapped and hands it
 * to goPersonalHomePageActivity, which logs the click and navigates. The avatar and name tags use
 * different keys, so setting and reading must stay paired.
 */
package net.vellarex.club.news.widget;

import android.content.Context;
import android.text.TextUtils;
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
import net.kd.libraryarouter.RouteManager;
import net.vellarex.club.commoninterpersonal.provider.IInterpersonalProvider;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonnews.bean.IdentityVODTO;
import net.vellarex.club.commonnews.bean.NewsLike;
import net.vellarex.club.commonysh.utils.MyAccountTypeProvider;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.news.R;
import net.vellarex.club.news.activity.NewsArticleDetailsActivity;

public class NewsArticleDetailsLikeView  extends RelativeLayout implements IView<WidgetHolder> , IBindView<NewsLike.ListDTO, CommonHolder> , View.OnClickListener {
    private final WidgetHolder mHolder = getHolder();
    public NewsArticleDetailsLikeView(@NonNull Context context) {this(context, null);}
    private final Context mContext;
    public NewsArticleDetailsLikeView(@NonNull Context context, @Nullable AttributeSet attrs) {this(context, attrs, 0);}
    /**
     * mContext is assigned only after init returns, so nothing reached from init may read it;
     * click handling reads it later.
     */
    public NewsArticleDetailsLikeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {super(context, attrs, defStyleAttr);init(attrs);mContext = context;}
    @Override public Object initRootView(LayoutInflater inflater, ViewGroup root) {return WidgetHolder.initRootView(R.layout.news_widget_article_details_like ,this);}
    @Override public WidgetHolder getHolder() {return WidgetHolder.getHolder(mHolder, this);}
    @Override public void init(Object data) {initLayout();initEvent();initData();}
    @Override public void initLayout() {}
    @Override public void initEvent() {
        getHolder().$(R.id.iv_avatar).listener(this);
        getHolder().$(R.id.tv_name).listener(this);
    }
    @Override public void initData() {}

    @Override public void onClick(View v) {
        int id = v.getId();
        if(R.id.iv_avatar == id){
            // Read with the R.id.iv_avatar key because bindView stores it under that key, not as
            // the default tag.
            String disuserId = (String) v.getTag(R.id.iv_avatar);
            goPersonalHomePageActivity(disuserId);
        }else if(R.id.tv_name == id){
            String disuserId = (String) v.getTag();
            goPersonalHomePageActivity(disuserId);
        }
    }
    private void goPersonalHomePageActivity(String disuserId) {
        if(TextUtils.isEmpty(disuserId)) return;
        // The page code sent with the log is 6 when this view lives in the article details
        // activity and 3 anywhere else.
        int page = mContext instanceof NewsArticleDetailsActivity?6:3;
        RouteManager.navigation("/ysh_club_interpersonal/provider/InterpersonalProvider", IInterpersonalProvider.class).sendT187ClickLog(page, "");
        MyRouteUtils.goMy(mContext, disuserId);
    }
    @Override public void bindView(CommonHolder holder, int viewType, View parent, int type, NewsLike.ListDTO itemData) {
        String uavatar = itemData.getUavatar();
        String id = itemData.getId();
        getHolder().$(R.id.iv_avatar)
                .image(TextUtils.isEmpty(uavatar) ? R.drawable.common_ic_new_default_head: uavatar);
        getHolder().f(R.id.iv_avatar).setTag(R.id.iv_avatar,id);
        getHolder().$(R.id.tv_name).text(itemData.getUname());
        getHolder().f(R.id.tv_name).setTag(id);
        boolean isAccount = MyAccountTypeProvider.isServiceAccount(itemData.getUserType());
        if(isAccount) {
            getHolder().$(R.id.iv_service_account).visible(true);
            // INVISIBLE, not GONE, so service accounts keep the identity line's space while hiding
            // its text.
            getHolder().$(R.id.tv_content).getView().setVisibility(INVISIBLE);
        }else {
            getHolder().$(R.id.iv_service_account).visible(false);
            IdentityVODTO identityVO = itemData.getIdentityVO();
            // Stays empty when there is no identity object, which still shows tv_content with
            // blank text.
            String content = "";
            if(identityVO!=null){
                StringBuilder sb = new StringBuilder();
                String post = identityVO.getPost();//职务
                String unit = identityVO.getUnit();//机构
                // Joins post and unit with " ｜ " when both are set, else uses whichever one
                // exists; e.g. a post with an empty unit gives just the post, and both empty gives
                // an empty line.
                if(!TextUtils.isEmpty(post))
                {
                    sb.append(post);
                    if(!TextUtils.isEmpty(unit)) sb.append(" ｜ ").append(unit);
                }
                else if(TextUtils.isEmpty(post) && !TextUtils.isEmpty(unit)) sb.append(unit);
                content = sb.toString();
            }
            getHolder().$(R.id.tv_content).text(content)
                    .getView().setVisibility(VISIBLE);
        }
        String createdTs = itemData.getCreatedTs();
        String time = "";
        // A non-empty createdTs must parse as a long, else Long.parseLong throws
        // NumberFormatException; an empty or null one leaves the time blank.
        if(!TextUtils.isEmpty(createdTs)) {time = TimeUtils.getDisplayTime(Long.parseLong(createdTs));}
        getHolder().$(R.id.tv_time).text(time);
    }
}
