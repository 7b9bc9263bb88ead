/*
 * A dialog with a single confirm button that previews a notification on one channel: SMS, WeChat
 * or app. setChannelType must come first: it stores mType, and through setNotificationLayout it
 * sizes and backgrounds the content area and shows only that channel's container. setContentData
 * then fills the visible views from a ChannelPreviewInfo. setContentData branches on mType, so if
 * it is called first it fills nothing. For SMS and app, the ${key} macros in the content are
 * replaced from the key/value list; for WeChat, that list becomes rows in a list adapter.
 */
package net.vellarex.club.notification.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commonnotification.bean.ChannelPreviewInfo;
import net.vellarex.club.notification.R;
import net.vellarex.club.notification.widget.WechatNotificationView;

/**
 * 集团-通知-预览发送通知频道弹窗
 */
public class PreviewChannelsDialog extends BaseDialog<CommonHolder> implements View.OnClickListener {

    private final String Bg;

    public PreviewChannelsDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        Bg = "notification/notification_bg_preview_app_channels.png";
    }

    // 当前通知频道，1：短信通知频道，2: 微信通知频道， 3 APP通知频道
    public String mType = "";

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.notification_dialog_sms_channels;
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // The confirm button is the only view wired here, and tapping it dismisses the dialog.
        $(R.id.tv_confirm).listener(this);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (R.id.tv_confirm == v.getId()) {
            dismiss();
        }

    }


    public void setNotificationLayout() {
        // Any other type, including the initial empty string, matches no branch and leaves the
        // layout as it was.
        if (mType.equals("1")) {
            $(R.id.rl_content).heightPx(ResUtils.dpToPx(300))
                    .bg(ResUtils.getDrawable(R.drawable.notification_bg_sms_channels));
            refreshLayout(true, false, false);
        } else if (mType.equals("2")) {
            $(R.id.rl_content).heightPx(ResUtils.dpToPx(400))
                    .bg(ResUtils.getDrawable(R.drawable.notification_bg_wechat_channels));
            // The WeChat preview is a list whose rows are WechatNotificationView items;
            // setContentData fills them later from keyValueVOS.
            $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
            $(CommonAdapter.class).layout(WechatNotificationView.class);
            refreshLayout(false, true, false);
        } else if (mType.equals("3")) {
            // Glide loads the app background asynchronously, so the content area gets its height
            // and background only once the image arrives. The visibility switch below runs at
            // once.
            Glide.with(getContext()).asDrawable().load("https://cdn.example/app/notification/notification_bg_preview_app_channels.png").into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                    $(R.id.rl_content).heightPx(ResUtils.dpToPx(300)).bg(drawable);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    // When Glide clears the target, the loading indicator reached through
                    // LoadingProxy is closed.
                    $(LoadingProxy.class).close();
                }
            });
            refreshLayout(false, false, true);
        }

    }

    /**
     * Each call from setNotificationLayout passes exactly one true flag, so only one channel
     * container is visible at a time.
     */
    private void refreshLayout(boolean smsType, boolean wechatType, boolean appType) {
        $(R.id.tv_sms_content).visible(smsType);//短信
        $(R.id.ll_wechat_container).visible(wechatType);//微信
        $(R.id.ll_app_container).visible(appType);//APP
    }


    /**
     * 设置通知
     */
    public PreviewChannelsDialog setChannelType(String type) {
        this.mType = type;
        setNotificationLayout();
        return this;
    }

    /**
     * 设置接口返回的数据
     */
    public PreviewChannelsDialog setContentData(ChannelPreviewInfo data) {
        if (mType.equals("1")) {
            String content = getSmsAndAppPreviewContent(data);
            // 短信
            $(R.id.tv_sms_content).text(content);
        } else if (mType.equals("2")) {
            // 微信
            $(R.id.tv_wechat_title).text(data.templateName);
            // For WeChat the key/value pairs are shown as list rows instead of being substituted
            // into text.
            $(CommonAdapter.class).setItems(data.keyValueVOS);
        } else if (mType.equals("3")) {
            // APP
            String content = getSmsAndAppPreviewContent(data);
            $(R.id.tv_app_content).text(content);
            $(R.id.tv_app_title).text(data.templateName);
        }
        return this;
    }

    /**
     * 处理短信和APP的内容
     * <p>APP的title是宏映射的值
     * <p>APP的content是从title中取出宏对的映射值
     * K V 对应
     */
    private String getSmsAndAppPreviewContent(ChannelPreviewInfo data) {
        // Replaces every ${key} occurrence in data.content with its value, in list order. If the
        // content or the list is null, the content comes back unchanged. Example: "Hi ${name}"
        // with key name and a null value becomes "Hi ".
        String content = data.content;
        if (content == null || data.keyValueVOS == null) return content;

        for (int i = 0; i < data.keyValueVOS.size(); i++) {
            // 将content中title中的宏$ {key} 替换为value
            ChannelPreviewInfo.KeyValueVOSInfo vosInfo = data.keyValueVOS.get(i);
            content = content.replace("${" + vosInfo.key + "}", vosInfo.value == null ? "" : vosInfo.value);
        }
        return content;
    }

}
