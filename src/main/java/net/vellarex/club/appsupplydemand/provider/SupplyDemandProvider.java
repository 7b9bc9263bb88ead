package net.vellarex.club.appsupplydemand.provider;

import android.content.Context;

import net.vellarex.club.appsupplydemand.utils.SupplyDemandLogUtils;
import net.vellarex.club.commonsupplydemand.provider.ISupplyDemandProvider;

/**
 * 供需日志相关接口实现。
 */
public class SupplyDemandProvider implements ISupplyDemandProvider {

    /**
     * 初始化
     * @param context 上下文
     */
    @Override
    public void init(Context context) {
    }

    /**
     * T056 点击日志
     * @param index 第几个
     * @param id 供需Id
     * @param title 供需标题
     * @param isFromHome 是否来自首页
     */
    @Override
    public void sendT056ClickLog(int index, String id, String title, boolean isFromHome) {
        // Forwards without checking; the logging rules live in SupplyDemandLogUtils.
        SupplyDemandLogUtils.sendT056ClickLog(index, id, title, isFromHome);
    }

    /**
     * T055 点击日志
     * @param label 标签内容
     * @param index 第几个
     */
    @Override
    public void sendT055ClickLog(String label, int index) {
        // Passes label and index through unchanged to the log utility.
        SupplyDemandLogUtils.sendT055ClickLog(label, index);
    }

}
