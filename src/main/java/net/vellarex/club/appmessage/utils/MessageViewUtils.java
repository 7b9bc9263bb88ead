/*
 * Renders a shop-link message into a chat bubble. It looks up the shop provider through
 * RouteManager by its route path and has the provider's view helper turn the message text into a
 * SpannableString. The result goes into the holder's tv_content view.
 */
package net.vellarex.club.appmessage.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.widget.TextView;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.libraryarouter.RouteManager;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.commonmessage.bean.PrivateLetterMessageInfo;
import net.vellarex.club.commonmfshop.provider.IMfShopProvider;

public class MessageViewUtils {


    /**
     * 处理发送的店铺链接消息
     */
    public static void handleOpenShopWapUrlMsg(WidgetHolder holder, PrivateLetterMessageInfo.PrivateLetterMessageListInfo item) {
        IMfShopProvider provide = RouteManager.navigation("/net_vellarex_club_commonmfshop/provider/MfShopProvider", IMfShopProvider.class);

        SpannableString span = provide.getView().handleOpenShopWapUrlToMessage(item.msg);
        holder.$(R.id.tv_content).text(span);
        // A transparent highlight color stops the TextView from painting its default colored
        // background when a span in it is pressed.
        holder.f(R.id.tv_content, TextView.class)
                .setHighlightColor(Color.TRANSPARENT);
    }


}
