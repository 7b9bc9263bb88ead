/*
 * Shows AI-generated pictures in a centered wrapping grid, lets the user toggle pictures up to a
 * cap, and either saves watermarked copies to the gallery or returns their file paths to the
 * owning activity. Callers fill the list with setImageList and set the cap with
 * setCurrentSelectedImageCount. The selected flags on the adapter items are the shared state:
 * getSelectedImages rebuilds mSelectList from them before each button action. Both actions load
 * each selected URL with Glide, stamp a watermark at the lower right and write a JPEG through
 * FileAccessFactory. The "use" action counts finished loads and, when the count reaches zero, puts
 * mWaterMaskImageList into the activity result and finishes the activity.
 */
package net.vellarex.club.dynamic.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.vellarex.club.commondynamic.bean.DynamicAiPictureInfo;
import net.vellarex.club.commonmedia.intent.MediaIntent;
import net.vellarex.club.commonmedia.scopestorage.sandbox.FileAccessFactory;
import net.vellarex.club.commonmedia.scopestorage.sandbox.impl.SaveStatusLisenter;
import net.vellarex.club.commonmedia.scopestorage.sandbox.request.MedieResouceRequest;
import net.vellarex.club.commonysh.utils.UriUtils;
import net.vellarex.club.commonysh.utils.WaterMarkUtils;
import net.vellarex.club.dynamic.R;
import net.vellarex.club.dynamic.widget.DynamicAiPictureView;

/**
 * 动态选择AI生图
 */
public class DynamicAiPictureDialog extends BaseDialog<CommonHolder> implements View.OnClickListener {
    /**
     * Remote image that initLayout loads and sets as the background of cl_bg.
     */
    private String mBackgroundUrl = "https://cdn.example/test/aigc/ai_help_popup.png";
    /**
     * Upper limit on selected items. It stays 0 until setCurrentSelectedImageCount is called, and
     * while it is 0 every attempt to select shows the max-count toast, because a selected count of
     * 0 equals the cap.
     */
    private int mCurrentSelectedImageCount;

    /**
     * URLs of the selected items. getSelectedImages clears and refills this same instance in
     * place.
     */
    private ArrayList<String> mSelectList = new ArrayList<>();
    /**
     * Reset to true before each save batch and cleared by the first successful save, so a batch of
     * three images shows the success toast once rather than three times.
     */
    private boolean mSaveSuccess = true;
    /**
     * Absolute paths of the watermarked files written by getPath. It is cleared at the start of
     * each button action and returned by returnResult.
     */
    private ArrayList<String> mWaterMaskImageList = new ArrayList<>();

    public DynamicAiPictureDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        // Returns a layout resource id rather than an inflated View.
        return R.layout.dynamic_dialog_ai_picture;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initLayout() {
        FlexboxLayoutManager manager = new FlexboxLayoutManager(getContext());
        // Centering each flex row keeps a short last row, for example one picture under a row of
        // three, in the middle instead of at the left edge.
        manager.setJustifyContent(JustifyContent.CENTER);
        CommonHolder commonHolder = $(R.id.rv)
                .layoutManager(manager)
                .adapter($(CommonAdapter.class));
        //设置间距
        commonHolder.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only a right offset is added, so every item, including the last one in a row,
                // takes 5dp of extra width when the flex layout wraps rows.
                outRect.right = (int) ResUtils.dpToPx(5);
            }
        });
        CommonAdapter adapter = $(CommonAdapter.class);
        adapter.layout(DynamicAiPictureView.class);
        // A CustomTarget is used because the loaded drawable becomes the background of a layout
        // view, not the content of an ImageView.
        Glide.with(getContext()).asDrawable().load(mBackgroundUrl).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                $(R.id.cl_bg).bg(resource);

            }

            // Nothing is removed from cl_bg when the request is cleared.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    @Override
    public void initEvent() {
        $(R.id.iv_close).listener(this);
        $(R.id.tv_use_pic).listener(this);
        $(R.id.tv_save).listener(this);
        CommonAdapter adapter = $(CommonAdapter.class);
        adapter.setOnItemListeners();
    }

    @Override
    public void onClickItemView(int position, @Nullable Object data, int viewType, @NonNull View currentView, @Nullable Object adapter, @NonNull View listView) {
        super.onClickItemView(position, data, viewType, currentView, adapter, listView);
        // The cast relies on the adapter holding only DynamicAiPictureInfo items, as passed to
        // setImageList.
        DynamicAiPictureInfo info = (DynamicAiPictureInfo) data;
        // Deselecting is always allowed, while selecting is refused once the cap is reached. With
        // a cap of 3 and two items selected, a third tap selects; a fourth tap on another item
        // shows the toast and changes nothing.
        if (info.isSelected()) {
            info.setSelected(!info.isSelected());
            $(CommonAdapter.class).notifyItemChanged(position);
        } else {
            if (getSelectedImages().size() == mCurrentSelectedImageCount) {
                ToastUtils.showToast(ResUtils.getString(R.string.dynamic_max_image_count));
            } else {
                info.setSelected(!info.isSelected());
                $(CommonAdapter.class).notifyItemChanged(position);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.iv_close == id) {
            dismiss();
        } else if (R.id.tv_save == id) {
            mWaterMaskImageList.clear();
            //保存
            getSelectedImages();
            if (mSelectList == null || mSelectList.size() == 0) {
                ToastUtils.showToast(ResUtils.getString(R.string.common_choice_pic_tip));
                return;
            }
            mSaveSuccess = true;
            // Each URL starts its own Glide request, and the callbacks finish independently of one
            // another.
            for (int i = 0; i < mSelectList.size(); i++) {
                String url = mSelectList.get(i);
                Glide.with(getOwnerActivity()).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        //合成水印
                        Bitmap bitmap = WaterMarkUtils.createWaterMaskRightBottomAi(
                                resource,
                                BitmapFactory.decodeResource(getContext().getResources(), R.drawable.dynamic_ic_watermark_ai),
                                8, 8
                        );
                        String path = "Images";
                        // The file name and display name both come from the current time in
                        // milliseconds.
                        File destFile = new File(System.currentTimeMillis() + ".jpg");
                        MedieResouceRequest request = new MedieResouceRequest(destFile);
                        request.setPath(path);
                        //必校
                        request.setDisplayName("" + System.currentTimeMillis());
                        //必校
                        request.setMimeType("image/jpeg");
                        request.setFile(destFile);
                        // The listener only reports the first success of the batch; onFail has an
                        // empty body, so a failed save shows no message.
                        FileAccessFactory.getIFile(request).saveImage(getContext(), request, bitmap, new SaveStatusLisenter() {

                            @Override
                            public void onSaveSuccess(Uri uri) {
                                if (mSaveSuccess) {
                                    mSaveSuccess = false;
                                    ToastUtils.showToast(R.string.common_save_success_tip);
                                }
                            }

                            @Override
                            public void onFail() {

                            }
                        });
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
            }
        } else if (R.id.tv_use_pic == id) {
            mWaterMaskImageList.clear();
            //下载
            getSelectedImages();
            if (mSelectList == null || mSelectList.size() == 0) {
                ToastUtils.showToast(ResUtils.getString(R.string.common_choice_pic_tip));
                return;
            }
            // initImageAi calls returnResult itself after the last load ends, so nothing follows
            // here.
            initImageAi(mSelectList);
            // The result is sent once every selected image has finished loading or failed.
        }
    }

    private void returnResult() {
        Intent intent = new Intent();
        // The watermarked file paths are sent under the MediaIntent.Media_Type key.
        intent.putStringArrayListExtra(MediaIntent.Media_Type, mWaterMaskImageList);
        // setResult followed by finish delivers the Intent to whichever screen started the owner
        // activity, so an owner activity must be set on this dialog.
        getOwnerActivity().setResult(Activity.RESULT_OK, intent);
        dismiss();
        getOwnerActivity().finish();
    }

    /**
     * Walks the adapter items in order and collects the image URL of each selected item. It
     * returns the mSelectList instance itself, so callers may read the field instead of the return
     * value.
     */
    private ArrayList<String> getSelectedImages() {
        //获取选中的图片
        List<DynamicAiPictureInfo> list = $(CommonAdapter.class).getItems();
        //图片集合
        mSelectList.clear();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelected()) {
                mSelectList.add(list.get(i).getImage());
            }
        }
        return mSelectList;
    }

    /**
     * 设置当前选择的AI图
     */
    public DynamicAiPictureDialog setImageList(List<DynamicAiPictureInfo> list) {
        // A null list leaves both the current items and the margin unchanged.
        if (list == null) return this;
        // Four or more items move the list up, to a 122dp top margin; three or fewer use 161dp.
        if (list.size() > 3) {
            $(R.id.rv).marginTopDp(122);
        } else {
            $(R.id.rv).marginTopDp(161);
        }

        $(CommonAdapter.class).setItems(list);
        return this;
    }

    /**
     * 设置总共可以选择图片的数量
     */
    public DynamicAiPictureDialog setCurrentSelectedImageCount(int size) {
        mCurrentSelectedImageCount = size;
        return this;
    }

    /**
     * 将AI生成的图片下载到手机
     */
    private void initImageAi(List<String> data) {
        // A one-element array lets the anonymous callbacks decrement a shared count, because
        // captured locals must be effectively final. With 3 URLs the count goes 3, 2, 1, 0, and
        // returnResult runs on reaching 0. Success and failure both decrement, so one failed load
        // does not block the result. An empty list would never reach 0; onClick returns before
        // calling this when nothing is selected.
        final int[] remaining = {data.size()};
        for (int i = 0; i < data.size(); i++) {
            String url = data.get(i);
            Glide.with(getContext()).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    //合成水印
                    Bitmap bitmap = WaterMarkUtils.createWaterMaskRightBottomAi(
                            resource,
                            BitmapFactory.decodeResource(getContext().getResources(), R.drawable.dynamic_ic_watermark_ai),
                            8, 8
                    );
                    // getPath saves synchronously and adds the path before the count is
                    // decremented, so the last path is already in the list when returnResult reads
                    // it. Paths are added in the order the loads finish, not in selection order.
                    getPath(bitmap);
                    if (--remaining[0] == 0) {
                        returnResult();
                    }
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    if (--remaining[0] == 0) {
                        returnResult();
                    }
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });

        }

    }

    /**
     * Saves the bitmap as a JPEG under "Images" with no status listener. It uses the returned Uri
     * to resolve an absolute file path and appends that path to mWaterMaskImageList.
     */
    public void getPath(Bitmap image) {
        String path = "Images";
        File destFile = new File(System.currentTimeMillis() + ".jpg");
        MedieResouceRequest request = new MedieResouceRequest(destFile);
        request.setPath(path);
        //必校
        request.setDisplayName(System.currentTimeMillis() + "");
        //必校
        request.setMimeType("image/jpeg");
        request.setFile(destFile);
        Uri uri = FileAccessFactory.getIFile(request).saveImage(getContext(), request, image, null);
        String filePath = UriUtils.getFileAbsolutePath(getContext(), uri);
        mWaterMaskImageList.add(filePath);
    }

    /**
     * @param bmp         获取的bitmap数据
     * @param needRecycle 是否需要回收
     */
    public byte[] bmpToByteArray(final Bitmap bmp,
                                 final boolean needRecycle) {
        // Compresses to PNG, which is lossless, so the quality value of 100 has no effect. When
        // needRecycle is true the source bitmap is recycled after compression, and the encoded
        // bytes remain in the stream.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        try {
            // Closing a ByteArrayOutputStream has no effect, and toByteArray still returns the
            // data after the close.
            output.close();
        } catch (Exception e) {
            LogUtils.d(this, "Bitmap");
        }
        return output.toByteArray();
    }

}
