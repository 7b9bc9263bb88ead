/*
 * ARouter provider contract with two methods: one builds a BaseDialog from a Context, an id string
 * and a list of image strings, and the other returns Class of T.
 */
package net.vellarex.club.commondynamic.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.baseproxy.annotation.LifecycleNavigation;

@LifecycleNavigation
public interface IDynamicChamberDialogProvider<T> extends IProvider {


    BaseDialog getDynamicShareArticleDialog(Context context, String dynamicId, List<String> imageList);

    Class<T> getDynamicChamberDialogClass();
}
