/*
 * Shows a two-column grid of locally picked images, uploads each one, asks the server for a
 * beautified preview of every uploaded image, and lets the user choose which images to save into
 * an album. initData builds one item per path and starts its upload. In onBind, the upload result
 * stores the remote path and requests a preview; the preview response stores an id, sets status
 * "2" and starts a 10 s result poll. Result responses then set status "4" with a preview path, or
 * status "3" on "error". A 1.5 s poll redraws every item view and stops both polls once all items
 * are "4". Confirm builds a save request from the selected items, may pass through up to two
 * confirmation dialogs, and a successful save sends an event and closes the page.
 */
package net.vellarex.club.picturelive.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.commonmedia.utils.MediaRouteUtil;
import net.vellarex.club.commonpicturelive.PictureLiveEvent;
import net.vellarex.club.commonpicturelive.intent.PictureLiveIntent;
import net.vellarex.club.commonpicturelive.presenter.PictureLivePresenter;
import net.vellarex.club.commonpicturelive.request.PictureLiveBeautyImageSaveRequest;
import net.vellarex.club.commonpicturelive.request.PictureLiveMeituPreviewRequest;
import net.vellarex.club.commonscommon.bean.UploadImageFileInfo;
import net.vellarex.club.commonupload.listener.OnUploadImageProgressListener;
import net.vellarex.club.commonupload.presenter.UploadPresenter;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.bean.PictureLivePreviewBeautifulItemInfo;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.FastClickUtil;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.picturelive.R;
import net.vellarex.club.picturelive.utils.PictureLiveLogUtils;
import net.vellarex.club.picturelive.widget.PictureLiveBeautifulPictureItemView;

/**
 * 美图预览
 */
public class PictureLivePreviewBeautifulPictureAcitivity extends BaseActivity<CommonHolder> {
    /**
     * Header background image; initLayout loads it once and applies it to cl_header_view.
     */
    private final String Tip_Bg="https://cdn.example/app/live/picture_live_image_beauty_preview_tips_bg.png";
    private String mImgBeautySceneId="";//请求美图预览的id
    private String mAlbumId="";
    private String mSubAlbumId="";
    /**
     * One entry per image path from the intent, and the same list instance the adapter shows, so
     * callbacks index it by adapter position.
     */
    private List<PictureLivePreviewBeautifulItemInfo> mImageList;
    /**
     * Count of items selected at the last confirm tap; the dialog listener reuses it to decide
     * whether the partial-selection prompt is still needed, and it is sent with the upload event
     * after a successful save.
     */
    private int mSelectImageCount;
    /**
     * Rebuilt on each confirm tap and reused unchanged by the dialog listeners, so a dialog saves
     * exactly what was selected at that tap.
     */
    private PictureLiveBeautyImageSaveRequest mBeautyImageSaverequest;
    /**
     * Each result response that is not a string raises an item's tag, and progress is advanced
     * only while the tag stays below this value.
     */
    private final int mMaxTag=7;
    /**
     * Tracks only the state of the select-all header; toggling a single item leaves it unchanged.
     */
    private boolean isAllSelect=false;
    /**
     * Set on confirm when any item, selected or not, still has no uploaded path.
     */
    private boolean mIsSelectedUploadStatusImage;
    /**
     * Step size for preview progress: a pending result poll at tag t adds 5*t.
     */
    private int mPreviewProgress=5;//预览进度

    @Nullable
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.picturelive_activity_preview_beautiful_picture;
    }


    @Override
    public void initLayout() {
        // Uses a custom target so the drawable becomes a view background rather than an ImageView
        // image; onLoadCleared is empty, so a cleared load leaves the last background in place.
        Glide.with(this)
                .asDrawable()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .load(Tip_Bg)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        $(R.id.cl_header_view).bg(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Created even when there is no intent, so later loops see an empty list rather than null.
        mImageList=new ArrayList<>();
        if (intent!=null){
            List<String> imageList = intent.getStringArrayListExtra(PictureLiveIntent.Image_List);
            mAlbumId=intent.getStringExtra(PictureLiveIntent.Album_Id);
            mSubAlbumId=intent.getStringExtra(PictureLiveIntent.Sub_Album_Id);
            mImgBeautySceneId=intent.getStringExtra(PictureLiveIntent.Scene_Id);
            if (imageList!=null){
                for (int i = 0; i < imageList.size(); i++) {
                    PictureLivePreviewBeautifulItemInfo info=new PictureLivePreviewBeautifulItemInfo();
                    info.setLocalImagePath(imageList.get(i));
                    // The local id joins the index with a fixed suffix. Upload and preview
                    // responses carry it back as take data, and it also keys a separate
                    // UploadPresenter per image.
                    info.setLocalId(i+"ysh");
                    info.setImgBeautySceneId(mImgBeautySceneId);
                    File file = new File(info.getLocalImagePath());
                    info.setFileName(file.getName());
                    // Every new item starts at status "1"; the refresh poll stops only when all
                    // items have reached "4".
                    info.setImageStatus("1");
                    // Upload progress is scaled by 0.6, e.g. 50 becomes 30; the rest of the bar
                    // comes from result polling and the final 100.
                    OnUploadImageProgressListener prListener = (progress, response) -> info.setProgress((int)(progress*0.6));
                    LogUtils.d("Type_Single_File_Upload_3","-->"+info.getLocalId());
                    // The upload starts immediately for each file, before the adapter is set; its
                    // result returns to onBind under "type_single_file_upload_3".
                    $(UploadPresenter.class,info.getLocalId()).uploadLargeImage(file,prListener,info.getLocalId());
                    mImageList.add(info);

                }
            }
        }
        // Nested scrolling is disabled so the grid scrolls together with its parent container.
        f(R.id.rv_list, RecyclerView.class).setNestedScrollingEnabled(false);
        $(R.id.rv_list).gridManager(true,2).adapter($(CommonAdapter.class)).
                addItemDecoration(new RecyclerView.ItemDecoration(){
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // Odd positions are the right column and get 16dp on the left and 5dp on
                        // the right; even positions mirror this. For example, position 3 gets left
                        // 16, right 5, and every cell gets 12dp on top.
                        if (parent.getChildAdapterPosition(view)%2==1){
                            outRect.left=(int) ResUtils.dpToPx(16);
                            outRect.right=(int) ResUtils.dpToPx(5);
                        }else{
                            outRect.left=(int) ResUtils.dpToPx(5);
                            outRect.right=(int) ResUtils.dpToPx(16);
                        }
                        outRect.top=(int) ResUtils.dpToPx(12);
                    }
                });
        $(CommonAdapter.class).layout(PictureLiveBeautifulPictureItemView.class);
        $(CommonAdapter.class).setItems(mImageList);
        // The refresh poll starts here and runs until every item reaches status "4" or the
        // activity is destroyed.
        startPolling();
    }

    @Override
    public void initEvent() {
        $(R.id.iv_selected_all).listener(this);
        $(R.id.tv_selected_all).listener(this);
        $(R.id.tv_cancel).listener(this);
        $(R.id.tv_confirm).listener(this);
        // These child views route to onClickItemChildView; taps elsewhere on a cell go to
        // onClickItemView.
        $(CommonAdapter.class).addChildClickViewIds(R.id.iv_delete,R.id.tv_tips,R.id.iv_selected,R.id.iv_reupload);
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClickItemView(int position, Object data, int viewType, View rootView, @Nullable Object adapter, View listView) {
        super.onClickItemView(position, data, viewType, rootView, adapter, listView);
        PictureLivePreviewBeautifulItemInfo info= (PictureLivePreviewBeautifulItemInfo)data;
        // Opens the viewer for an item in status "4", showing whichever version the cell currently
        // displays.
        if ("4"==info.getImageStatus()){
            List<String> images = new ArrayList<>();
            if (info.isCurrentIsPreview()){
                images.add(info.getPreviewImagePath());
            }else {
                images.add(info.getaLiYunImagePath());
            }
            MediaRouteUtil.goMediaImageViewActivity(this,0,images,false,false);
        }
    }

    @Override
    public void onClickItemChildView(int position, Object data, int viewType, View rootView, Object adapter, View listView) {
        super.onClickItemChildView(position, data, viewType, rootView, adapter, listView);
        // Removes by the same position from the backing list and from the adapter.
        if (R.id.iv_delete==rootView.getId()){
            mImageList.remove(position);
            $(CommonAdapter.class).removeItem(position);
        }else if (R.id.tv_tips==rootView.getId()){
            // Flips the cell between the preview and the uploaded original; confirm later reads
            // this flag to choose the save type.
            mImageList.get(position).setCurrentIsPreview(!mImageList.get(position).isCurrentIsPreview());
            $(CommonAdapter.class).notifyItemChanged(position);

        }else if (R.id.iv_selected==rootView.getId()){
            // The new selection is pushed straight into the item view instead of going through a
            // notify call.
            mImageList.get(position).setSelected(!mImageList.get(position).isSelected());
            ((PictureLiveBeautifulPictureItemView)$(CommonAdapter.class).getItemView(position)).setSelect(mImageList.get(position));
        }else if (R.id.iv_reupload==rootView.getId()){
            // Requests the preview again using the item's remote path; the response comes back as
            // "MeiTu_Preview" with the same local id.
            PictureLiveMeituPreviewRequest meituPreviewRequest = new PictureLiveMeituPreviewRequest(mImgBeautySceneId, mImageList.get(position).getaLiYunImagePath());
            $(PictureLivePresenter.class,mImageList.get(position).getLocalId()+"pre").meituPreview(meituPreviewRequest,mImageList.get(position).getLocalId());
            PictureLiveLogUtils.sendT181ClickLog();
        }

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId()==R.id.tv_selected_all||view.getId()==R.id.iv_selected_all){
            // Applies one value to every item, which overrides any individual selections.
            isAllSelect=!isAllSelect;
            if (isAllSelect){
                $(R.id.tv_selected_all).text(ResUtils.getString(R.string.common_unselect_all)).textColor(ResUtils.getColor(R.color.blue_1070FB));
                $(R.id.iv_selected_all).image(ResUtils.getDrawable(R.drawable.picturelive_ic_selected_v2));
                for (int i = 0; i < mImageList.size(); i++) {
                    mImageList.get(i).setSelected(true);
                    ((PictureLiveBeautifulPictureItemView)$(CommonAdapter.class).getItemView(i)).setSelect(mImageList.get(i));
                }
            }else{
                $(R.id.tv_selected_all).text(ResUtils.getString(R.string.common_select_all)).textColor(ResUtils.getColor(R.color.black_222222));
                $(R.id.iv_selected_all).image(ResUtils.getDrawable(R.drawable.picturelive_ic_unselected_v2));
                for (int i = 0; i < mImageList.size(); i++) {
                    mImageList.get(i).setSelected(false);
                    ((PictureLiveBeautifulPictureItemView)$(CommonAdapter.class).getItemView(i)).setSelect(mImageList.get(i));
                }
            }
        }else if (view.getId()==R.id.tv_confirm){
            // Ignores repeated taps that fall inside the FastClickUtil window.
            if (FastClickUtil.isFastClick()){
                return;
            }
            List<PictureLiveBeautyImageSaveRequest.ImgListInfo> imgList=new ArrayList<>();
            mBeautyImageSaverequest =new PictureLiveBeautyImageSaveRequest();
            mBeautyImageSaverequest.setAlbumId(mAlbumId);
            mBeautyImageSaverequest.setImgBeautySceneId(mImgBeautySceneId);
            mBeautyImageSaverequest.setSubAlbumId(mSubAlbumId);
            // Reset on each tap so it reflects only the current items.
            mIsSelectedUploadStatusImage=false;
            for (int i = 0; i < mImageList.size(); i++) {
                PictureLivePreviewBeautifulItemInfo info = mImageList.get(i);
                // Checks every item, not only the selected ones, so an unselected image that is
                // still uploading also triggers the warning dialog.
                if (TextUtils.isNull(info.getaLiYunImagePath())){
                    mIsSelectedUploadStatusImage=true;
                }
                if (info.isSelected()){
                    PictureLiveBeautyImageSaveRequest.ImgListInfo item=new PictureLiveBeautyImageSaveRequest.ImgListInfo();
                    item.setFileName(info.getFileName());
                    // Type is "1" when the item currently shows its preview, otherwise "0".
                    item.setType(info.isCurrentIsPreview()?"1":"0");
                    item.setSourceUrl(info.getaLiYunImagePath());
                    imgList.add(item);
                }
            }
            mBeautyImageSaverequest.setImgList(imgList);
            mSelectImageCount = imgList.size();
            // With nothing selected, only a toast is shown and no request is sent.
            if (imgList.size()==0){
                ToastUtils.showToast(ResUtils.getString(R.string.common_beauty_preview_tips4));
                return;
            }
            // Prompts come in order: the upload warning first, and its confirm then checks for a
            // partial selection, so the user may see two dialogs before the save.
            if (mIsSelectedUploadStatusImage){
                DialogUtils.show(this, R.string.common_beauty_preview_tips1, mNewCustomBaseDialogListener, null, R.string.cancel, R.string.confirm);
                return;
            }else if (mSelectImageCount<mImageList.size()){
                DialogUtils.show(this, R.string.common_beauty_preview_tips2, mBaseDialogListener, null, R.string.cancel, R.string.confirm);
                return;
            }
            // Reached directly only when every item has a remote path and all items are selected.
            $(LoadingProxy.class).show(false);
            $(PictureLivePresenter.class).albumImgBatchSave(mBeautyImageSaverequest);
            PictureLiveLogUtils.sendT182ClickLog("2",imgList.size());
        }else if (view.getId()==R.id.tv_cancel){
            DialogUtils.show(this, R.string.common_beauty_preview_tips3, mCloseDialogTipsListener, null, R.string.cancel, R.string.confirm);
        }
    }

    @Override
    public boolean onBind(String action, Object data, NetWorkBindInfo<?> wrapInfo, Object response, Object extra, boolean successful) {
        // Loading is closed on both outcomes. On success the selected count is broadcast and the
        // page closes; on failure it stays open so the user can retry.
        if ("Album_Img_Batch_Save".equals(action)){
            $(LoadingProxy.class).close();
            if (successful){
                EventManager.send(PictureLiveEvent.Beauty_Image_Upload,mSelectImageCount);
                finish();
            }else{
                ToastUtils.showToast("图片保存失败，请重试！");
            }
        }else if ("type_single_file_upload_3".equals(action)){
            if (response instanceof UploadImageFileInfo){
                UploadImageFileInfo uploadImageFileInfo= (UploadImageFileInfo) response;
                // Take data is the local id given to uploadLargeImage, so only the matching item
                // receives the remote path and a preview request.
                if (wrapInfo.getTakeData() instanceof String){
                    String takeData= (String) wrapInfo.getTakeData();
                    for (int i = 0; i < mImageList.size(); i++) {
                        if(takeData.equals(mImageList.get(i).getLocalId())){
                            mImageList.get(i).setaLiYunImagePath(uploadImageFileInfo.getRespPath());//上传的阿里云路径
                            PictureLiveMeituPreviewRequest meituPreviewRequest = new PictureLiveMeituPreviewRequest(mImgBeautySceneId, uploadImageFileInfo.getRespPath());
                            // The presenter is keyed by local id plus "pre", separate from the
                            // upload presenter; passing takeData lets the "MeiTu_Preview" response
                            // find the item.
                            $(PictureLivePresenter.class,mImageList.get(i).getLocalId()+"pre").meituPreview(meituPreviewRequest,takeData);
                            LogUtils.d("Type_Single_File_Upload_3",uploadImageFileInfo.getRespPath()+"-->"+takeData);
                        }
                    }
                }
            }
        }else if ("MeiTu_Preview".equals(action)){
            if (response instanceof String ){
                String data1= (String) response;
                if (wrapInfo.getTakeData() instanceof String ){
                    String takeData= (String) wrapInfo.getTakeData();
                    for (int i = 0; i < mImageList.size(); i++) {
                        if(takeData.equals(mImageList.get(i).getLocalId())){
                            // The string response is stored as the preview id, the status moves to
                            // "2", and the result poll is started, which does nothing if it
                            // already exists.
                            mImageList.get(i).setMeituPreviewId(data1);
                            mImageList.get(i).setImageStatus("2");
                            LogUtils.d("MeiTu_Preview_Doing",data1+"--MeiTu_Preview-->"+takeData);
                            startPostPolling();
                        }
                    }
                }
            }
        }else if ("MeiTu_Preview_Result".equals(action)){
            // Result take data is the preview id rather than the local id, so matching uses
            // getMeituPreviewId.
            String takeData= (String) wrapInfo.getTakeData();
            for (int i = 0; i < mImageList.size(); i++) {
                if(takeData.equals(mImageList.get(i).getMeituPreviewId())){
                    // The tag rises on every result response, whatever its type.
                    mImageList.get(i).setmCurrentTag(mImageList.get(i).getmCurrentTag()+1);
                    if (response instanceof String){
                        String result = (String)response;
                        // On "error", status becomes "3", progress is set to 60 and the tag resets
                        // to 0; the preview path stays empty, so the 10 s poll keeps asking for
                        // this item.
                        if (result.equals("error")){
                            mImageList.get(i).setImageStatus("3");
                            mImageList.get(i).setProgress(60);
                            mImageList.get(i).setmCurrentTag(0);
                        }else{
                            // Any other string is the preview image path: the item switches to the
                            // preview, reaches status "4" and 100, and its view is updated at
                            // once.
                            mImageList.get(i).setPreviewImagePath(result);
                            mImageList.get(i).setCurrentIsPreview(true);
                            mImageList.get(i).setImageStatus("4");
                            mImageList.get(i).setProgress(100);
                            ((PictureLiveBeautifulPictureItemView)$(CommonAdapter.class).getItemView(i)).setBetiPic(mImageList.get(i));
                        }
                    }else {
                        // A non-string response means the result is not ready. With tag t below 7
                        // it adds 5*t; for example, from 60 the first response gives 65, the
                        // second 75, the third 90.
                        if (mImageList.get(i).getmCurrentTag()<mMaxTag){
                            int progress=mImageList.get(i).getProgress();
                            progress=progress+(mPreviewProgress*mImageList.get(i).getmCurrentTag());
                            mImageList.get(i).setProgress(progress);
                        }
                    }
                }
            }

        }

        // Every action, handled or not, is still passed to super.
        return super.onBind(action, data, wrapInfo, response, extra, successful);
    }


    /**
     * Runs after the upload-warning dialog is confirmed: a partial selection chains into the
     * second prompt, whose confirm saves; otherwise it saves directly.
     */
    private final CustomBaseDialogListener mNewCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onRight(Object data) {
            if (mSelectImageCount<mImageList.size()){
                DialogUtils.show(PictureLivePreviewBeautifulPictureAcitivity.this, R.string.common_beauty_preview_tips2, mBaseDialogListener, null, R.string.cancel, R.string.confirm);
                return;
            }
            $(LoadingProxy.class).show(false);
            $(PictureLivePresenter.class).albumImgBatchSave(mBeautyImageSaverequest);
        }

        @Override
        public void onLeft(Object data) {

        }
    };

    /**
     * Confirming the partial-selection prompt saves the request built at the last confirm tap;
     * cancel does nothing.
     */
    private final CustomBaseDialogListener mBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onRight(Object data) {
            $(LoadingProxy.class).show(false);
            $(PictureLivePresenter.class).albumImgBatchSave(mBeautyImageSaverequest);
        }

        @Override
        public void onLeft(Object data) {

        }
    };

    /**
     * Confirming the leave prompt logs the current item count (0 when the list is null) and closes
     * without saving.
     */
    private final CustomBaseDialogListener mCloseDialogTipsListener = new CustomBaseDialogListener() {
        @Override
        public void onRight(Object data) {
            PictureLiveLogUtils.sendT182ClickLog("2",mImageList==null?0:mImageList.size());
            finish();
        }

        @Override
        public void onLeft(Object data) {

        }
    };

    /**
     * Both subscriptions are kept so the stop methods and onDestroy can dispose them.
     */
    private Disposable mRollPolingDisposable,mRollPolingPostDisposable;
    private long mInterval = 1500;
    private void startPolling() {
        // Returns early if a subscription was ever created, including a disposed one, because the
        // field is not cleared after dispose.
        if (mRollPolingDisposable != null) {
            return;
        }
        // Ticks are generated on the io scheduler but delivered on the main thread, so the list
        // and item views are touched on the UI thread.
        mRollPolingDisposable = Observable.interval(mInterval, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        boolean isStop=true;
                        // Redraws every item from the list; this is how upload and preview
                        // progress changes reach the screen.
                        for (int i = 0; i < mImageList.size(); i++) {
                            ((PictureLiveBeautifulPictureItemView)$(CommonAdapter.class).getItemView(i)).refreshData(mImageList.get(i));
                        }
                        for (int j = 0; j < mImageList.size(); j++) {
                            if (!mImageList.get(j).getImageStatus().equals("4")){
                                isStop=false;
                                break;
                            }
                        }
                        // Stops both polls once all items are in status "4"; an empty list also
                        // counts as finished, so polling stops on the first tick.
                        if (isStop){
                            LogUtils.d("isStop","--isStop-->");
                            stopPolling();
                            stopPostPolling();
                        }
                    }
                });
    }

    private void startPostPolling() {
        // Same guard as startPolling: any earlier subscription, even a disposed one, blocks a new
        // one.
        if (mRollPolingPostDisposable != null) {
            return;
        }
        mRollPolingPostDisposable = Observable.interval(10000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        for (int j = 0; j < mImageList.size(); j++) {
                            // Polls only items that have a preview id but no preview path. The
                            // presenter is keyed by the preview id, and the answer arrives as
                            // "MeiTu_Preview_Result" with that id as take data.
                            if (!TextUtils.isNull(mImageList.get(j).getMeituPreviewId())&&TextUtils.isNull(mImageList.get(j).getPreviewImagePath())){
                                $(PictureLivePresenter.class,mImageList.get(j).getMeituPreviewId()).meituPreviewResult(mImageList.get(j).getMeituPreviewId());
                            }
                        }
                    }
                });
    }

    private void stopPolling() {
        // Disposes only a live subscription, so repeated calls do nothing.
        if (mRollPolingDisposable != null && !mRollPolingDisposable.isDisposed()) {
            LogUtils.d("PictureLivePreviewBeautifulItemInfo","-->mRollPolingDisposable.isDisposed()");
            mRollPolingDisposable.dispose();
        }
    }

    private void stopPostPolling() {
        if (mRollPolingPostDisposable != null && !mRollPolingPostDisposable.isDisposed()) {
            LogUtils.d("PictureLivePreviewBeautifulItemInfo","-->mRollPolingDisposable.isDisposed()");
            mRollPolingPostDisposable.dispose();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both polls are disposed here so no further ticks reach the destroyed activity.
        stopPolling();
        stopPostPolling();
    }
}
