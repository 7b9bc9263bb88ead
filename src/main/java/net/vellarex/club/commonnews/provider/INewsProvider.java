package net.vellarex.club.commonnews.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.baseproxy.annotation.LifecycleNavigation;

/**
 * 服务接口
 */
@LifecycleNavigation
public interface INewsProvider extends IProvider {

    /**
     * 编辑点击日志上传(点击入口之后)
     */
    void sendT001ClickLog(int articlePartent, String entry);

    /**
     * 预览点击日志上传(点击文章标题)
     */
    void sendT002ClickLog(int articlePartent, String articleId);

    /**
     * 预览点击日志上传(点击点赞按钮、不喜欢按钮、赞赏按钮)
     */
    void sendT003ClickLog(int articlePartent, int type);

    /**
     * 点击预览界面点赞日志 (保存点赞接口返回值)
     */
    void sendT003ClickLog(int templateType, String contentId);

    /**
     * 点击预览界面点赞日志 (保存点赞接口返回值 | 点击不喜欢按钮 | 点击赞赏)
     */
    void sendT003ClickLog(String templateType, int clickType, int type);

    /**
     * 预览/编辑/详情分享日志上传 (预览界面)
     */
    void sendT005ClickLog(int articlePartent, String type);

    /**
     * 预览/编辑/详情分享日志上传（编辑详情界面）
     */
    void sendT006ClickLog(int articlePartent, String inviDynamicId);

    /**
     * 预览/编辑/详情分享日志上传（预览界面）
     */
    void sendT006ClickLog(int articlePartent, int type);

    /**
     * 详情页阅读日志上传（公共）
     */
    void sendT006ClickLog(int articlePartent);
}
