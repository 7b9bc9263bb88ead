package net.vellarex.club.commonnews.provider;

import android.content.Context;
import android.graphics.Bitmap;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basedata.IBaseData;
import net.kd.baseproxy.annotation.LifecycleNavigation;

/**
 * 文章分享服务接口
 */
@LifecycleNavigation
public interface INewsShareProvider<T> extends IProvider {

    /**
     * 分享文章
     */
    void shareNews(IBaseData baseData, String imagePath, Bitmap qrBitmap, Bitmap logoBitmap, String xcxCardTitle);

    /**
     * 获取文章分享弹窗
     */
    BaseDialog<CommonHolder> getNewsShareDialog(String content, String imgUrl, String contentUrl);

    /**
     * 显示分享
     *
     * @param context     上下文
     * @param imgUrl      图片路径
     * @param title       标题
     * @param contentUrl  内容链接
     */
    BaseDialog<CommonHolder> showNewsShareDialog(Context context, String imgUrl, String title,String contentUrl);

    /**
     * 显示分享
     *
     * @param context     上下文
     * @param logoBitmap  logo
     * @param title       标题
     * @param contentUrl  内容链接
     */
    BaseDialog<CommonHolder> showNewsShareDialog(Context context, Bitmap logoBitmap, String title,String contentUrl);

    /**
     * 返回弹窗是否在显示
     * */
    Boolean NewsShareDialogIsShowing();
}
