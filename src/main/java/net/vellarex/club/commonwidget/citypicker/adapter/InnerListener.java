package net.vellarex.club.commonwidget.citypicker.adapter;

import net.vellarex.club.commonwidget.citypicker.bean.City;

/**
 * 城市列表对选择框的回调
 */
public interface InnerListener {
    /**
     * 选了一个城市（data可能为null），选择框应关闭
     */
    void dismiss(int position, City data);

    /**
     * 要求重新定位
     */
    void locate();
}
