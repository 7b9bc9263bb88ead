/*
 * ARouter provider contract for a dialog factory: one method builds a BaseDialog from ten
 * arguments, and another returns Class of T. The two void, no-argument methods can only act on
 * state held by the implementing object, so they are meaningful on an instance that has already
 * built its dialog.
 */
package net.vellarex.club.commondynamic.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.baseproxy.annotation.LifecycleNavigation;
import net.vellarex.club.commonscommon.bean.CommonIdentityInfo;

@LifecycleNavigation
public interface IDynamicShareArticleDialogV2Provider<T> extends IProvider {

    /**
     * buttonState is a primitive boolean and must be given a definite value, while every other
     * argument is a reference type that the signature lets be null.
     */
    BaseDialog getDynamicShareArticleDialog(Context context,
                                            String dynamicName,
                                            String dynamicDesc,
                                            CommonIdentityInfo identityVO,
                                            String dynamicId,
                                            Object shareInfo,
                                            boolean buttonState,
                                            String articleId,
                                            String imgUrl,
                                            String dialogShareUrl);

    void setOfficialAccountView();

    void setNormalView();
    Class<T> getDynamicShareArticleDialogV2Class();

}
