/*
 * Shows the header of a topic details page. The constructor inflates a layout, sets up a 3-column
 * image grid and registers click listeners; two setters then fill it. setDetailsInfo stores the
 * topic and shows its like count, its follow button state, and a title-plus-content text with an
 * optional hot icon. setAttachInfo shows either the image grid or the video cover, depending on
 * attachment type, and loads a blurred top background. A follow tap goes through LoginUtils and
 * sends a follow or unfollow request through TopicPresenter; onBind flips the stored attention
 * flag and redraws the button when Follow_Topic succeeds. The follow tap reads mTopicInfo, so
 * setDetailsInfo must have run with a non-null topic first.
 */
package net.vellarex.club.topic.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonmedia.utils.MediaRouteUtil;
import net.vellarex.club.commonscommon.bean.TopicVOInfo;
import net.vellarex.club.commontopic.bean.TopicAttachInfo;
import net.vellarex.club.commontopic.presenter.TopicPresenter;
import net.vellarex.club.commontopic.reqeust.FollowTopicRequest;
import net.vellarex.club.commonwidget.GridSpacingItemDecoration;
import net.vellarex.club.commonysh.utils.ImageUtils;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.widget.InterpersonalDynamicImageView;
import net.vellarex.club.topic.R;

public class TopicDetailsTopInfoView  extends FrameLayout
        implements IView<WidgetHolder>, View.OnClickListener, OnNetWorkBindListener, OnAdapterListener {
    /**
     * Built by getHolder() during field initialisation, while mHolder is still null; this runs
     * after the FrameLayout super constructor and before init.
     */
    private WidgetHolder mHolder = getHolder();
    private TopicAttachInfo mAttachInfo;
    private List<String> mImageList;
    private String mVideoPath;
    private TopicVOInfo mTopicInfo;
    private String mId;
    /**
     * Fallback background used when an attachment of type 1 or 2 has no pictures or videos.
     */
    private final String mTopBg = "https://cdn.example/app/topic/topic_bg_top.jpg";

    public TopicDetailsTopInfoView(Context context) {
        this(context, null);
    }

    public TopicDetailsTopInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopicDetailsTopInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attrs is passed to init, which does not use its argument.
        init(attrs);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup view) {
        return WidgetHolder.initRootView(R.layout.topic_widget_details_top_info, this);
    }

    @Override
    public void init(Object arg) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        // Three columns, matching the 3 given to the spacing decoration, with an 8dp gap converted
        // to pixels.
        getHolder().$(R.id.rv_image)
                .gridManager(true, 3)
                .adapter(getHolder().$(CommonAdapter.class))
                .addItemDecoration(new GridSpacingItemDecoration(3, (int) ResUtils.dpToPx(8), false));
        getHolder().$(CommonAdapter.class).layout(InterpersonalDynamicImageView.class);
    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.tv_follow_topic).listener(this);
        getHolder().$(R.id.iv_video_cover).listener(this);
        getHolder().$(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickItemView(int position, Object bean, int viewType, View itemView, Object adapter, View listView) {
        // Opens the image viewer at the tapped position over the URL list built in setImage; bean
        // is not needed because mImageList already holds the URLs.
        MediaRouteUtil.goMediaImageViewActivity(getContext(), position, mImageList);
    }

    @Override
    public void onClickItemChildView(int position, Object bean, int viewType, View itemView, Object adapter, View listView) {
    }

    @Override
    public void onClick(View view) {
        int ids = view.getId();
        if (R.id.iv_video_cover == ids) {
            MediaRouteUtil.goMediaVideoPlayActivity(getContext(), mVideoPath);
        } else if(R.id.tv_follow_topic == ids){
            // The follow request is built inside the goLoginPage callback, so nothing is sent
            // until that callback runs.
            LoginUtils.goLoginPage(getContext(), isLogin -> {
                // Attention "0" means not followed, so the request sends "1" to follow; any other
                // value sends "0" to unfollow.
                String follow = "0".equals(mTopicInfo.getAttention()) ? "1" : "0";
                FollowTopicRequest followTopicRequest = new FollowTopicRequest(follow, mId);
                getHolder().$(TopicPresenter.class).followTopic(followTopicRequest);
            });
        }
    }

    public void setDetailsInfo(TopicVOInfo vo) {
        if (vo == null) {
            return;
        }
        this.mTopicInfo = vo;
        mId = mTopicInfo.getId();
        String likeTip = ResUtils.getString(R.string.common_topic_like_tip, mTopicInfo.getLikeNum());
        getHolder().$(R.id.tv_like_number).text(likeTip);

        // Only the exact string "0" gives the follow style; null or any other value shows the
        // followed style.
        boolean showAttention = "0".equals(mTopicInfo.getAttention())  ;
        getHolder().$(R.id.tv_follow_topic)
                .text(ResUtils.getString(showAttention ? R.string.common_topic_follow : R.string.common_followed))
                .bg(ResUtils.getDrawable(showAttention ? R.drawable.shape_15_solid_fffff : R.drawable.shape_15_solid_60ffffff))
                .textColor(ResUtils.getColor(showAttention ? R.color.bule_5C96FF : R.color.white));

        String topic =  ResUtils.getString(R.string.common_topic_tag, mTopicInfo.getTitle());
        getHolder().$(R.id.tv_topic_title).text(topic);
        // Formatted the same way as topic above; kept separately so its length can bound the
        // colour span.
        String title = ResUtils.getString(R.string.common_topic_tag, mTopicInfo.getTitle());
        int tagColor = ResUtils.getColor( net.vellarex.club.commonysh.R.color.blue_2F71F3);
        // The leading space reserves index 0 for the hot icon. For example, if the formatted title
        // is 5 characters long, the coloured span covers indices 0 to 5: the space plus the title.
        String sp = " " + title + " " + mTopicInfo.getContent();
        SpannableString spannableString = new SpannableString(sp);
        if("1".equals(mTopicInfo.getHot())) {
            Drawable drawable = ResUtils.getDrawable(R.drawable.common_ic_topic_hot);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // The ImageSpan covers only index 0, so the icon replaces the leading space; without
            // the hot flag that space stays as plain text.
            spannableString.setSpan(new ImageSpan(drawable), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // End index title.length() + 1 stops just after the title, so the content after the second
        // space keeps the default colour.
        spannableString.setSpan(new ForegroundColorSpan(tagColor), 0,title.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        getHolder().$(R.id.tv_top_content).text(spannableString);
    }

    public void setAttachInfo(TopicAttachInfo info) {
        if (info == null) {
            return;
        }
        this.mAttachInfo = info;
        String type = mAttachInfo.getType();
        // Type "0" hides both the grid and the video block; an unlisted type leaves visibility as
        // it was.
        if("0".equals(type)){
            getHolder().$(R.id.rv_image).visible(false);
            getHolder().$(R.id.cl_video).visible(false);
        }else if ("1".equals(type)) {
            // With no pictures, only the fallback background is loaded and the grid and video
            // visibility are left untouched.
            if(mAttachInfo.getPics() == null || mAttachInfo.getPics().size() == 0){
                LogUtils.d("sdfas " ,mTopBg);
                setTopBg(mTopBg);
                return;
            }
            getHolder().$(R.id.cl_video).visible(false);
            getHolder().$(R.id.rv_image).visible(true);
            setImage();
        } else if ("2".equals(type)) {
            // The video block is made visible before the empty check, so a type "2" with no videos
            // still shows the video area over the fallback background.
            getHolder().$(R.id.rv_image).visible(false);
            getHolder().$(R.id.cl_video).visible(true);
            if(mAttachInfo.getVods() == null || mAttachInfo.getVods().size() == 0){
                setTopBg(mTopBg);
                return;
            }
            setVideo();
        }
    }

    private void setVideo() {
        // Only the first video is used, for the playback path, the cover and the background.
        TopicAttachInfo.VodsInfo info = mAttachInfo.getVods().get(0);
        mVideoPath = info.getSourceAddr();
        // Sizes the cover view from the video's width and height before the cover image loads.
        ImageUtils.setVideoSingleImage(getHolder().f(R.id.iv_video_cover), info.getWidth(), info.getHeight());
        LogUtils.d("setVideo", "   " + info.getCoverUrl());
        getHolder().$(R.id.iv_video_cover).image(info.getCoverUrl());
        setTopBg(info.getCoverUrl());
    }

    private void setImage() {
        List<TopicAttachInfo.PicsInfo> pics = mAttachInfo.getPics();
        // A new list each call; onClickItemView hands this list to the image viewer.
        mImageList = new ArrayList<>();
        for (TopicAttachInfo.PicsInfo item : pics) {
            mImageList.add(item.getImg());
        }
        // The first picture doubles as the blurred background; pics is non-empty here because
        // setAttachInfo returns earlier otherwise.
        setTopBg(pics.get(0).getImg());
        getHolder().$(CommonAdapter.class).addItems(mImageList); //设置到adapter中
    }

    private void setTopBg(String url) {
        // A new target per call; each loaded bitmap is blurred with radius 25 and shown in the top
        // background view.
        SimpleTarget<Bitmap> myTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                getHolder().$(R.id.iv_top_bg).image(blur(resource, 25));
            }
        };
        // Loaded as a Bitmap so the result can be passed straight to blur.
        Glide.with(getContext()).asBitmap().load(url).into(myTarget);
    }

    /**
     * 使用 RenderScript 进行高斯模糊
     */
    private Bitmap blur(Bitmap bitmap, float radius) {
        // The output bitmap is created from the source; the blur reads from bitmap and writes into
        // copyBitmap through separate allocations.
        Bitmap copyBitmap = Bitmap.createBitmap(bitmap);
        RenderScript renderScript = RenderScript.create(getContext());
        // U8_4 is the element for 4-channel, 8-bit-per-channel pixels.
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        Allocation in = Allocation.createFromBitmap(renderScript, bitmap);
        Allocation out = Allocation.createFromBitmap(renderScript, copyBitmap);
        // ScriptIntrinsicBlur accepts radii above 0 up to 25, so the 25 passed from setTopBg is
        // the strongest blur it allows.
        blurScript.setRadius(radius);
        blurScript.setInput(in);
        blurScript.forEach(out);
        // Pixels are copied out of the output allocation before the RenderScript context is
        // destroyed.
        out.copyTo(copyBitmap);
        renderScript.destroy();
        return copyBitmap;
    }

    @Override
    public boolean onBind(String requestTag, Object from, NetWorkBindInfo<?> bindInfo, Object retryArg, Object arg, boolean isSuccess) {
        // Only a successful Follow_Topic response changes state; failures and other tags leave the
        // button as it was.
        if ("Follow_Topic".equals(requestTag) && isSuccess) {
            // Toggles the stored flag without reading the response: "0" becomes "1" and any other
            // value becomes "0".
            boolean attention = !"0".equals(mTopicInfo.getAttention());
            mTopicInfo.setAttention(attention ? "0" : "1");
            boolean showAttention = "0".equals(mTopicInfo.getAttention()) ;
            getHolder().$(R.id.tv_follow_topic)
                    .text(ResUtils.getString(showAttention ? R.string.common_topic_follow : R.string.common_followed))
                    .bg(ResUtils.getDrawable(showAttention ? R.drawable.shape_15_solid_fffff : R.drawable.shape_15_solid_60ffffff))
                    .textColor(ResUtils.getColor(showAttention ? R.color.bule_5C96FF : R.color.white));
            // A toast appears only when the new state is followed, not after unfollowing.
            if(!showAttention){
                ToastUtils.showToast(ResUtils.getString(R.string.common_followed));
            }
        }
        // Returns false for every tag and result.
        return false;
    }
}
