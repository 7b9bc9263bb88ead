package net.kd.servicebossinfirefly.proxy;

import android.content.Context;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseproxy.base.BaseProxy;

/**
 * Proxy contract for the Fire Fly module, bound to a BaseActivity holding a CommonHolder; callers
 * use these methods instead of reaching into the module's screens directly.
 */
public abstract class IFireFlyProxy extends BaseProxy<BaseActivity<CommonHolder>> {

    /**
     * 图片预览
     *
     * @param context
     * @param photoList
     * @param position
     */
    public abstract void openImageViewer(Context context, List<String> photoList, int position);

    /**
     * 跳转到证通详情
     *
     * @param id
     * @param commentId
     * @param signInfoId
     */
    public abstract void enterBaikeDetail(String id, long commentId, String signInfoId);

    /**
     * 分享自定义
     *
     * @param shareTitle   标题
     * @param shardContent 内容
     * @param shareUrl     链接
     * @param shareImgUrl  图片
     */
    public abstract void shareCustom(String shareTitle, String shardContent, String shareUrl, String shareImgUrl);

    /**
     * 分享详情
     *
     * @param shareTitle   标题
     * @param shardContent 内容
     * @param shareUrl     链接
     * @param shareType    分享类型
     */
    public abstract void shareFFDetail(String shareTitle, String shardContent, String shareUrl, ShareType shareType);

    /**
     * 分享海报
     *
     * @param shareTitle   标题
     * @param shardContent 内容
     * @param shareUrl     链接
     */
    public abstract void shareFFPoster(String shareTitle, String shardContent, String shareUrl);


    /**
     * Share target kind passed to shareFFDetail; Report is the report flow, PGC the ordinary
     * content share.
     */
    public enum ShareType {
        PGC,
        Report,//举报
    }
}
