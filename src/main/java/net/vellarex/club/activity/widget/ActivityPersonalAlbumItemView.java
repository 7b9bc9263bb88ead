/*
 * Renders one album entry in a list: bindView fills the owner's name, intro, album name, counts,
 * portrait and post line from an AlbumListInfo. It then shows either one large image or a 3-column
 * grid of thumbnails, depending on how many images the album has. The album id and image list of
 * the last bound item are kept in fields, so a tap on a grid cell, the single image or the details
 * link acts on the album most recently bound. Construction runs init, which wires the grid adapter
 * and the click listeners before any binding happens.
 */
package net.vellarex.club.activity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.adapter.ActivityPersonalAlbumAdapter;
import net.vellarex.club.commonpicturelive.bean.PictureLiveMemberAlbumInfo;
import net.vellarex.club.commonpicturelive.provider.IPictureLiveViewImageDialogProvider;
import net.vellarex.club.commonpicturelive.utils.PictureLiveRouteUtil;
import net.vellarex.club.commonscommon.bean.PictureLiveAlbumImageInfo;
import net.vellarex.club.commonysh.utils.TextUtils;

/**
 * @desc:  人物相册布局
 */
public class ActivityPersonalAlbumItemView extends RelativeLayout implements IView<WidgetHolder>, IBindView<PictureLiveMemberAlbumInfo.AlbumListInfo, CommonHolder>, OnAdapterListener, View.OnClickListener {
    /**
     * Image list of the last bound item, handed to the viewer dialog so it can open at the tapped
     * picture; null or empty when the album had no images.
     */
    private List<PictureLiveAlbumImageInfo> mAlbumImages;
    /**
     * Album id of the last bound item, used by both the viewer dialog and the details navigation.
     */
    private String mId;
    /**
     * Set by a field initializer, which runs after the superclass constructor and before init, so
     * the holder already exists when initLayout uses it.
     */
    private WidgetHolder mHolder = getHolder();
    public ActivityPersonalAlbumItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public ActivityPersonalAlbumItemView(Context context) {
        this(context, null);
    }

    public ActivityPersonalAlbumItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void initData() {

    }

    @Override
    public void init(Object data) {
        // Layout runs first so the adapter and views exist before initEvent registers listeners on
        // them.
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.activity_widget_personal_album_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void initLayout() {
        // The adapter is looked up by class through the holder, so initLayout, initEvent and
        // bindView all reach the same instance.
        getHolder().$(R.id.rv_image).gridManager(true, 3).adapter(getHolder().$(ActivityPersonalAlbumAdapter.class));
        getHolder().$(ActivityPersonalAlbumAdapter.class).layout(ActivityAlbumImageView.class);
        getHolder().$(R.id.iv_image).listener(this);
        // Both the single image and the details link go through onClick, which tells them apart by
        // view id.
        getHolder().$(R.id.tv_go_details).listener(this);
    }

    @Override
    public void onClickItemView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        // Called for a grid cell tap; position indexes mAlbumImages because bindView gave the
        // adapter that same list, so the viewer opens at the tapped picture.
        getHolder().$(IPictureLiveViewImageDialogProvider.class, "/net_vellarex_picturelive/dialog/PictureLiveViewImageDialog").setIsPictureLive(getContext(), true);
        getHolder().$(IPictureLiveViewImageDialogProvider.class, "/net_vellarex_picturelive/dialog/PictureLiveViewImageDialog").setImageList(mAlbumImages, position, mId, getContext()).show();
    }

    @Override
    public void onClickItemChildView(int position, Object data, int viewType, View view, Object adapter, View listView) {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, PictureLiveMemberAlbumInfo.AlbumListInfo item) {
        // Stored first so that any later click refers to this item's album.
        mId = item.getAlbumId();
        getHolder().$(R.id.tv_name).text(item.getUserName());
        // The intro view is hidden when the intro is empty.
        getHolder().$(R.id.tv_content).text(item.getAlbumIntro()).visible(!TextUtils.isNull(item.getAlbumIntro()));
        getHolder().$(R.id.tv_album_name).text(item.getAlbumName());
        getHolder().$(R.id.tv_browse_count).text(TextUtils.numberToStr2(item.getBrowseCount()));
        getHolder().$(R.id.tv_like_count).text(item.getLikeCount());
        getHolder().$(R.id.iv_header_bg).image(item.getPortrait());
        // Builds the post line: the agency is appended only when a post exists. For example, post
        // "Editor" and agency "Press" give "Editor | Press", post "Editor" with no agency gives
        // "Editor", and a missing post gives "" even if an agency is present.
        String post = TextUtils.isNull(item.getIdentityPost()) ? "" : item.getIdentityPost() + (TextUtils.isNull(item.getIdentityAgency()) ? "" : " | " + item.getIdentityAgency());
        getHolder().$(R.id.tv_post).text(post);

        // Stored even when null or empty; clicks then pass that list on as it is.
        mAlbumImages = item.getAlbumImages();
        if(item.getAlbumImages() != null && item.getAlbumImages().size() > 0) {
            int count = 0;
            // The displayed total comes from the imgCount string, not from the list size; a blank
            // value leaves the count at 0.
            if (!TextUtils.isNull(item.getImgCount())) {
                count = Integer.parseInt(item.getImgCount());
            }
            // With two or more images the grid is shown and the single image is hidden.
            if (item.getAlbumImages().size() > 1) {
                getHolder().$(R.id.iv_image).visible(false);
                getHolder().$(R.id.rv_image).visible(true);
                getHolder().$(ActivityPersonalAlbumAdapter.class).setItems(item.getAlbumImages());
                // The count badge appears only from 9 upward: 12 shows "12", 150 shows the
                // common_count_tips string, and 5 hides the badge.
                if (count >= 9) {
                    getHolder().$(R.id.tv_count).visible(true).text(count <= 99 ? count + "" : ResUtils.getString(R.string.common_count_tips));
                } else {
                    getHolder().$(R.id.tv_count).visible(false);
                }
            } else {
                // With exactly one image, its middle-size version fills the large image view, and
                // the grid and badge are hidden.
                getHolder().$(R.id.iv_image).image(item.getAlbumImages().get(0).getMiddleImg()).visible(true);
                getHolder().$(R.id.rv_image).visible(false);
                getHolder().$(R.id.tv_count).visible(false);
            }
        } else {
            // With no images both image areas are hidden.
            getHolder().$(R.id.rv_image).visible(false);
            getHolder().$(R.id.iv_image).visible(false);
        }
    }

    @Override
    public void initEvent() {
        getHolder().$(ActivityPersonalAlbumAdapter.class).setOnItemListeners();
        getHolder().$(R.id.iv_image).listener(this);
    }

    @Override
    public void onClick(View v) {
        // The single large image always opens the viewer at index 0.
        if(R.id.iv_image == v.getId()) {
            getHolder().$(IPictureLiveViewImageDialogProvider.class, "/net_vellarex_picturelive/dialog/PictureLiveViewImageDialog").setIsPictureLive(getContext(), true);
            getHolder().$(IPictureLiveViewImageDialogProvider.class, "/net_vellarex_picturelive/dialog/PictureLiveViewImageDialog").setImageList(mAlbumImages, 0, mId, getContext()).show();
        } else if(R.id.tv_go_details == v.getId()) {
            // Opens the album details screen for mId, passing the fixed value 2088 along with it.
            PictureLiveRouteUtil.goPictureLiveAlbumDetailsActivity(getContext(), mId, 2088);
        }
    }
}
