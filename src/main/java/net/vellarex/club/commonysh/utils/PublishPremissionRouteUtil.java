/*
 * Routes a publish request according to a permission code. goPage decides by the code alone: it
 * shows a dialog, a toast or an identity page, and only for "1" does it pass on to goPublish.
 * goPublish then decides by the content type which publish screen to open. The Type_* constants
 * are the values callers pass as type. Any other type, and any code outside "0" to "4", leads to
 * no action. Nothing is stored, so each call stands alone.
 */
package net.vellarex.club.commonysh.utils;

import android.content.Context;

import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.vellarex.club.commondynamic.utils.DynamicRouteUtil;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonuser.utils.UserRouteUtils;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.R;
import net.vellarex.club.commonysh.bean.PublishParamsInfo;

/**
 * 按发布权限检查（Dynamic_Has_Permission_V1）的结果去发布页或给出提示
 */
public class PublishPremissionRouteUtil {

    /**
     * 图文动态
     */
    public static final int Type_Graphic_Dynamic = 1;
    /**
     * 供需
     */
    public static final int Type_Supply_Demand = 2;
    /**
     * 视频动态
     */
    public static final int Type_Video_Dynamic = 3;
    /**
     * 话题下发布动态，话题取自params
     */
    public static final int Type_Topic_Dynamic = 4;

    /**
     * @param permission 权限检查的结果：0 没有发布权限，1 有权限，2 没有身份，3 没有权限，4 审核中；其它值不处理
     * @param type       要发布的内容，见Type_*
     * @param params     话题发布时的话题，其它类型可为null
     */
    public static void goPage(String permission, int type, PublishParamsInfo params, Context context) {
        // Both checks run before the switch, so a null code or context is silently ignored; a
        // switch on a null String would throw NullPointerException.
        if (permission == null || context == null) {
            return;
        }
        switch (permission) {
            case "0":// 没有发布权限
                // The dialog's right button opens the business-identity page; its left button has
                // no action of its own.
                DialogUtils.show(context, false, ResUtils.getString(R.string.common_publish_premission_title),
                        ResUtils.getString(R.string.common_publish_premission_content1), 13, new CustomBaseDialogListener() {
                            @Override
                            public void onLeft(Object data) {
                            }

                            @Override
                            public void onRight(Object data) {
                                UserRouteUtils.goUserNewCorporateIdentityActivityFrom(context, "7", false);
                            }
                        }, "", ResUtils.getString(R.string.cancel), ResUtils.getString(R.string.common_add_business_identity));
                break;
            case "1":// 有权限
                goPublish(type, params, context);
                break;
            case "2":// 没有身份
                UserRouteUtils.goUserIdentityListActivity(context, "0", "2", "3", false, true);
                break;
            case "3":// 没有权限
                ToastUtils.showToast(ResUtils.getString(R.string.common_no_premission));
                break;
            case "4":// 审核中
                DialogUtils.show(context, R.string.common_audit_tips, "", null, null, null, R.string.common_confirm);
                break;
        }
    }

    private static void goPublish(int type, PublishParamsInfo params, Context context) {
        // A type matching no case opens nothing, even though permission was granted.
        switch (type) {
            case Type_Graphic_Dynamic:
                // The (String) cast fixes which overload receives the null third argument.
                DynamicRouteUtil.goDynamicPublishDynamicActivity(context, false, (String) null);
                break;
            case Type_Supply_Demand:
                SupplyDemandRouteUtil.goPublishSupplyDemandActivity(context, "", 0);
                break;
            case Type_Video_Dynamic:
                // Same publish page as the graphic dynamic, with the boolean set to true for the
                // video variant.
                DynamicRouteUtil.goDynamicPublishDynamicActivity(context, true, (String) null);
                break;
            case Type_Topic_Dynamic:
                // Topic publishing needs the topic id and title from params; without params it
                // falls back to the same page Type_Graphic_Dynamic opens.
                if (params != null) {
                    DynamicRouteUtil.goDynamicPublishDynamicTopicActivity(context, false, null,
                            params.getTopicId(), params.getTopicTitle());
                } else {
                    DynamicRouteUtil.goDynamicPublishDynamicActivity(context, false, (String) null);
                }
                break;
        }
    }
}
