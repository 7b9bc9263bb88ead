/*
 * Callback for filling a custom share view with the items, extension items and share content.
 */
package net.kd.serviceshare.listener;

import java.util.List;

import net.kd.modelshare.bean.ShareInfo;
import net.kd.modelshare.bean.ShareItemInfo;

/**
 *
 * 自定义部分界面
 *
 */
public interface OnShareViewListener<V> {

	void initView(V view, List<ShareItemInfo> shareItems, List<ShareItemInfo> extendsData, ShareInfo shareInfo);

}
