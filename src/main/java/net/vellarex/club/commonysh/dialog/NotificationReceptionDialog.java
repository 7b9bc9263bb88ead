/*
 * Shows a fixed help dialog that defines each read/unread count for a published notification. The
 * first layout pass builds a list of nine title/description entries. Each layout pass then gives
 * that list, a title resource and one acknowledgement button to the inherited list dialog.
 */
package net.vellarex.club.commonysh.dialog;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import net.vellarex.club.commonwidget.bean.ListDialogInfo;
import net.vellarex.club.commonwidget.dialog.ListDialog;
import net.vellarex.club.commonysh.R;

public class NotificationReceptionDialog extends ListDialog {
    /**
     * The list is built once and cached here, so any later initLayout call reuses the same nine
     * entries instead of adding more.
     */
    private List<ListDialogInfo> mDialogList;

    public NotificationReceptionDialog(Context context) {
        super(context);
    }

    @Override
    public void initLayout() {
        // The parent's layout setup runs first, before the title, list and button setters below.
        super.initLayout();
        // Only a null list triggers building. On a second pass the block is skipped, so the list
        // never grows past nine entries.
        if (null == mDialogList){
            mDialogList = new ArrayList<>();

            // 总发送人数
            ListDialogInfo listDialogInfo = new ListDialogInfo();
            // The entry texts are literals, unlike the dialog title and button below, which come
            // from string resources.
            listDialogInfo.setTitle("总发送人数");
            listDialogInfo.setContent("通知发布时，选择的指定接收人数");
            mDialogList.add(listDialogInfo);

            // 已读人数
            ListDialogInfo listDialogInfo2 = new ListDialogInfo();
            listDialogInfo2.setTitle("已读人数");
            // A recipient counts as read once any one of the channels chosen at publish time was
            // read.
            listDialogInfo2.setContent("发布时勾选的所有同步渠道中，只要已读一种渠道，都算已读人数");
            mDialogList.add(listDialogInfo2);

            // 未读人数
            ListDialogInfo listDialogInfo3 = new ListDialogInfo();
            listDialogInfo3.setTitle("未读人数");
            // A recipient counts as unread only when every chosen channel is unread, which is the
            // complement of the read rule above.
            listDialogInfo3.setContent("发布时勾选的所有同步渠道中，均未读的人数");
            mDialogList.add(listDialogInfo3);

            // 短信发送成功数
            ListDialogInfo listDialogInfo4 = new ListDialogInfo();
            listDialogInfo4.setTitle("短信发送成功数");
            listDialogInfo4.setContent("发布时选择了同步短信，短信成功发送给接受者的数量");
            mDialogList.add(listDialogInfo4);

            // 短信发送失败数
            ListDialogInfo listDialogInfo5 = new ListDialogInfo();
            listDialogInfo5.setTitle("短信发送失败数");
            listDialogInfo5.setContent("发布时选择了同步短信，该短信未发送给接受者的数量");
            mDialogList.add(listDialogInfo5);

            // 短信未/已读人数
            ListDialogInfo listDialogInfo6 = new ListDialogInfo();
            listDialogInfo6.setTitle("短信未/已读人数");
            // This and the following channel entries use the same rule: opening the detail page
            // through that channel marks read, otherwise unread.
            listDialogInfo6.setContent("短信发布后，点击了该短信链接的人标记为已读；未点击短信链接进入详情，标记为未读");
            mDialogList.add(listDialogInfo6);

            // 应用通知未/已读人数
            ListDialogInfo listDialogInfo7 = new ListDialogInfo();
            listDialogInfo7.setTitle("应用通知未/已读人数");
            listDialogInfo7.setContent("点击了应用通知，进入详情页查看人标记为已读；未点击通知进入详情，标记为未读");
            mDialogList.add(listDialogInfo7);

            // 订阅消息未/已读人数
            ListDialogInfo listDialogInfo8 = new ListDialogInfo();
            listDialogInfo8.setTitle("订阅消息未/已读人数");
            listDialogInfo8.setContent("点击了微信订阅消息，进入详情页查看人标记为已读；未点击通知进入详情，标记为未读");
            mDialogList.add(listDialogInfo8);

            // App通知未/已读人数
            ListDialogInfo listDialogInfo9 = new ListDialogInfo();
            listDialogInfo9.setTitle("App通知未/已读人数");
            listDialogInfo9.setContent("点击了App通知，进入详情页查看人标记为已读；未点击通知进入详情，标记为未读");
            mDialogList.add(listDialogInfo9);
        }

        // 标题
        setTitleText(R.string.unread_data_definition_description);
        // The cached list is passed on each call, so the dialog shows the same entries every time.
        setList(mDialogList);
        // 我知道了
        setButton(R.string.common_i_see);
    }
}
