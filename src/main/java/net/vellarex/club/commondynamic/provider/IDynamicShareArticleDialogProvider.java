/*
 * ARouter provider contract for building share dialogs: two overloads each return a BaseDialog
 * from a differently shaped argument set, and a third method returns Class of T.
 */
package net.vellarex.club.commondynamic.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.baseproxy.annotation.LifecycleNavigation;
import net.vellarex.club.commonscommon.bean.DynamicDetailsInfo;

// 分享
@LifecycleNavigation
public interface IDynamicShareArticleDialogProvider<T> extends IProvider {


    BaseDialog getDynamicShareArticleDialog(Context context, String dynamicName, String dynamicDesc, Object shareInfo, DynamicDetailsInfo.IdentityVODTO identityVO, String dynamicId, String shareUrl);

    /**
     * Unlike the other overload, identityVO is a plain Object and the flag is a boxed Boolean, so
     * either may be null as far as the signature goes.
     */
    BaseDialog getDynamicShareArticleDialog(Context context, Boolean isOfficialAccountOpen, Object identityVO, String dynamicId, String shareUrl);
    
    Class<T> getDynamicShareArticleDialogClass();
}
