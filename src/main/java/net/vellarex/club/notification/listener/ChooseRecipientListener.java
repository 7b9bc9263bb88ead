package net.vellarex.club.notification.listener;

import java.util.List;

/**
 * 选择接收人弹窗的确认：the recipients chosen (posts, departments or members); empty when none.
 */
public interface ChooseRecipientListener {
    void onSelectDate(List<Object> list);
}
