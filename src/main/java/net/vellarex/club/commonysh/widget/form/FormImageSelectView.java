/*
 * A form section for picking images or videos: a title with a required star and an optional tag, a
 * tip line, and the upload grid held as the child R.id.ifsv. Calls to setImageList and
 * setMaxLength are forwarded to that FormImageSelectItemView, so the cap should be set before the
 * list. The init steps are empty, so the section's look comes only from the setters. setShowTag
 * places its tag at the end of the current title text, so setTitle must come first.
 */
package net.vellarex.club.commonysh.widget.form;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.view.text.TextViewExKt;
import com.view.text.config.TagConfig;
import com.view.text.config.Type;

import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonscommon.bean.FormFileSelectInfo;
import net.vellarex.club.commonysh.R;

/**
 * 表单填写时
 * 多选择上传图片或视频共用
 */
public class FormImageSelectView extends FrameLayout implements IView<WidgetHolder> {
    public FormImageSelectView(@NonNull Context context) {
        this(context, null);
    }

    public FormImageSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FormImageSelectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private final WidgetHolder mHolder = getHolder();

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewRoot) {
        return WidgetHolder.initRootView(R.layout.common_widget_form_image_select, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    /**
     * @param title             标题
     */
    public void setTitle(String title) {
        getHolder().$(R.id.tv_title).text(title);
    }

    /**
     * @param isRequired 当前内容是否为必填项
     * @describe 是否展示填写内容为空时的提示
     */
    public void showContentNotNullTip(boolean isRequired, boolean showTitle) {
        // The star goes to the right of the title when showTitle is true and to the left when it
        // is false; neither shows unless isRequired is true.
        getHolder().$(R.id.iv_star_right).visible(isRequired && showTitle);
        getHolder().$(R.id.iv_star_left).visible(isRequired && !showTitle);
    }

    /**
     * @describe 展示上传的图片或视频
     */
    public void setImageList(List<FormFileSelectInfo> imageList, int position,  boolean isVideo) {
        getHolder().f(R.id.ifsv,FormImageSelectItemView.class).setImageList(imageList, position, isVideo);
    }

    /**
     * @param imageList 图片的列表
     * @describe 设置图片或视频URL
     */
    public void setImageList(List<FormFileSelectInfo> imageList, int position) {
        // The two-argument form treats the list as images, so any add cell it appends is of type
        // "ADD_IMAGE_TYPE".
        this.setImageList(imageList, position, false);
    }

    /**
     * @param maxLength 最大上传张数
     * @describe 本功能主要用于做上传图片的最多上传个数的限制
     * */
    public void setMaxLength(int maxLength){
        getHolder().f(R.id.ifsv,FormImageSelectItemView.class).setMaxLength(maxLength);
    }

    /**
     * @describe 根据类型(上传图片,还是视频)展示不同的标签
     */
    public void setShowSign(boolean isShowImage, boolean hasExcessTitleLength) {
        // No tag is added unless hasExcessTitleLength is true; isShowImage is passed on unchanged.
        if (hasExcessTitleLength) {
            setShowTag(getHolder().f(R.id.tv_title, AppCompatTextView.class), isShowImage);
        }
    }

    /**
     * @describe 提示内容
     */
    public void setTip(String content, boolean isShowTip) {
        // The text is set even when isShowTip is false, so only the visibility follows the flag.
        getHolder().$(R.id.tv_tip).text(content).visible(isShowTip);
    }

    /**
     * @describe 标题名称后面所展示的提示标签
     */
    protected void setShowTag(AppCompatTextView titleTextView, boolean isShowImage) {
        TagConfig tagUpload = new TagConfig(Type.TEXT);
        // isShowImage false picks the upload-image text, and true picks the upload-video text.
        if (!isShowImage) {
            //说明需要上传图片
            tagUpload.setText(ResUtils.getString(R.string.common_upload_image));
        } else {
            //说明需要上传视频
            tagUpload.setText(ResUtils.getString(R.string.common_upload_video));
        }
        tagUpload.setTextColor(ResUtils.getColor(R.color.theme_main));//文字颜色
        tagUpload.setBackgroundColor(ResUtils.getColor(R.color.white));//标签背景色
        tagUpload.setLeftPadding((int) ResUtils.dpToPx(4));
        tagUpload.setRightPadding((int) ResUtils.dpToPx(4));
        tagUpload.setMarginLeft((int) ResUtils.dpToPx(3));//标签间隔
        tagUpload.setRadius(ResUtils.dpToPx(8));//边框圆角
        tagUpload.setStrokeWidth((int) ResUtils.dpToPx(0.5));//边框宽度
        tagUpload.setStrokeColor(ResUtils.getColor(R.color.theme_main));//边框色
        // The tag's position is the length of the title text at this moment, so it lands after the
        // last character; for example, a title of 4 characters puts it at index 4.
        tagUpload.setPosition(titleTextView.getText().toString().length());
        TextViewExKt.addTag(titleTextView, tagUpload);
    }
}
