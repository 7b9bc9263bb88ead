/*
 * A form field for a notification's message body that adds a row of preview images under the text.
 * bindView hands the bound info bean to initView, which copies title, subtitle, required flag,
 * content, hint, edit mode and input length into the form, then calls updateImage.
 * mPreviewMultipleImageView is set in initLayout and is used by initEvent, updateImage and
 * gotoAlbum. Tapping the add slot opens the album route. Each change to the image list is stored
 * in mSelectList before an Image_List_Change event is sent, and getSelectList returns that stored
 * list.
 */
package net.vellarex.club.notification.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.libraryarouter.RouteManager;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.commonmedia.intent.MediaIntent;
import net.vellarex.club.commonnotification.event.NotificationEvent;
import net.vellarex.club.commonwidget.PreviewMultipleImageView;
import net.vellarex.club.commonwidget.bean.NotificationMessageContentViewInfo;
import net.vellarex.club.commonwidget.listener.OnPreviewMultipleImageClickListener;
import net.vellarex.club.commonysh.widget.form.FormNotificationTextView;
import net.vellarex.club.notification.R;

public class NotificationMessageContentView extends FormNotificationTextView implements IBindView<NotificationMessageContentViewInfo, CommonHolder> {
    private PreviewMultipleImageView mPreviewMultipleImageView;
    private ArrayList<String> mSelectList;
    /**
     * Kept so gotoAlbum can start the album route from this view's context.
     */
    private final Context mContext;

    public NotificationMessageContentView(Context context) {
        this(context, null);
    }

    public NotificationMessageContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NotificationMessageContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        return WidgetHolder.initRootView(R.layout.widget_form_notification_message_content, this);
    }

    @Override
    public void initLayout() {
        super.initLayout();
        // Null until this runs.
        mPreviewMultipleImageView = getHolder().f(R.id.pmiv, PreviewMultipleImageView.class);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        mPreviewMultipleImageView.setOnPreviewMultipleImageClickListener(mOnPreviewMultipleImageClickListener);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, NotificationMessageContentViewInfo data) {
        // Only data is used; the holder, view type, item view and position are ignored.
        initView(data);
    }

    public NotificationMessageContentView initView(NotificationMessageContentViewInfo data) {
        setTitle(data.getTitle());
        setSubtitle(data.getSubtitle());
        setRequired(data.isRequired());
        setContent(data.getContent());
        setHint(data.getHint());
        setLimitTextAlignParentStart();
        setEditText(data.isEdit());
        setInputLength(data.getInputLength());
        // Images go last and use the same isEdit flag that was just applied to the text.
        updateImage((ArrayList) data.imageList, data.isEdit());
        return this;
    }

    public void updateImage(ArrayList<String> list, boolean isEdit) {
        // The split line and image row are shown when editing, even with no images, so the add
        // slot stays reachable; read-only with a null or empty list hides both, while read-only
        // with one image, e.g. ["a"], shows them.
        boolean is = isEdit || !(list == null || list.isEmpty());
        getHolder().$(R.id.v_vertical_split_line).visible(is);
        getHolder().$(R.id.pmiv).visible(is);
        mPreviewMultipleImageView.addImages(list, isEdit);
    }

    private void gotoAlbum() {
        HashMap<String, Object> parms = new HashMap<>(2);
        parms.put(MediaIntent.Media_Type, "Image");
        // Asks only for what fits under ten images: with 3 already shown, Picture_Count is 7.
        int count = 10 - mPreviewMultipleImageView.currentImageCount();
        parms.put(MediaIntent.Picture_Count, count);
        // 1001 is passed as the request code together with mContext.
        RouteManager.start("/net_vellarex_media/activity/AlbumActivity", parms, mContext, 1001);
    }

    //获取照片选择结果
    public ArrayList<String> getSelectList() {
        // Null until the image view first reports a change; returns the list object the listener
        // received.
        return mSelectList;
    }

    private final OnPreviewMultipleImageClickListener mOnPreviewMultipleImageClickListener = new OnPreviewMultipleImageClickListener() {
        @Override
        public void onAddImage() {
            gotoAlbum();
        }

        @Override
        public void onImageListChangeListener(ArrayList<String> list) {
            // The list is stored before the event is sent, so a listener that reads the selection
            // right away gets the new list.
            mSelectList = list;
            EventManager.send(NotificationEvent.Image_List_Change);
        }
    };
}
