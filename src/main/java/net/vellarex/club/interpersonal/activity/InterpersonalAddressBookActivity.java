/*
 * Lists the registered users found in the phone's address book. initData reads the contact numbers
 * through readContactPhones. With none, it shows the empty text and stops; otherwise it sends them
 * in an InterpersonalAddressBookFriendsRequest through InterpersonalPresenter. The answer arrives
 * in onBind under Post_Address_Book_Friends and fills the CommonAdapter of
 * InterpersonalUserFriendView rows. A tap on a row opens that user's page through MyRouteUtils
 * when the row carries a user id.
 */
package net.vellarex.club.interpersonal.activity;

import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalUserFriendInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalUserInfo;
import net.vellarex.club.commoninterpersonal.presenter.InterpersonalPresenter;
import net.vellarex.club.commoninterpersonal.request.InterpersonalAddressBookFriendsRequest;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.interpersonal.R;
import net.vellarex.club.interpersonal.widget.InterpersonalUserFriendView;

/**
 * 通讯录好友：the phone numbers of the address book (the contacts permission is granted before this
 * page opens) are sent, and the users they belong to are listed; one opens that user's page.
 */
public class InterpersonalAddressBookActivity extends BaseActivity<CommonHolder> {

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.interpersonal_activity_address_book;
    }

    @Override
    public void initLayout() {
        $(R.id.rv)
                .linearManager(true)
                .adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(InterpersonalUserFriendView.class);
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {
        List<String> phones = readContactPhones();
        // No request is sent for an empty book, so onBind never handles this case; tv_empty is
        // shown here instead.
        if (phones.isEmpty()) {
            $(R.id.tv_empty).visible(true);
            return;
        }
        InterpersonalAddressBookFriendsRequest request = new InterpersonalAddressBookFriendsRequest();
        request.setPhones(phones);
        $(InterpersonalPresenter.class).postAddressBookFriends(request);
    }

    /**
     * The numbers of the address book without spaces and dashes, each once.
     */
    private List<String> readContactPhones() {
        List<String> phones = new ArrayList<>();
        String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER};
        // try-with-resources closes the cursor on every path; a null cursor is allowed there and
        // is simply not closed.
        try (Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null)) {
            if (cursor == null) return phones;
            while (cursor.moveToNext()) {
                String number = cursor.getString(0);
                if (TextUtils.isNull(number)) continue;
                // Only spaces and dashes are removed, so "12 34-56" becomes "123456". Other
                // characters such as a leading + or parentheses stay, so one number written two
                // ways is sent twice.
                number = number.replace(" ", "").replace("-", "");
                // contains scans the whole list, so each number costs a linear search; the first
                // occurrence keeps its place in the order.
                if (!phones.contains(number)) phones.add(number);
            }
        } catch (SecurityException e) {
            LogUtils.e(this, e);
        }
        return phones;
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View view, Object data, View listView) {
        super.onClickItemView(position, item, viewType, view, data, listView);
        if (item instanceof InterpersonalUserFriendInfo) {
            InterpersonalUserInfo userInfo = ((InterpersonalUserFriendInfo) item).getWxUserVO();
            // Both the nested user object and its id are checked, so a row without a linked user
            // ignores the tap.
            if (userInfo != null && !TextUtils.isNull(userInfo.getUserId())) {
                MyRouteUtils.goMy(this, userInfo.getUserId());
            }
        }
    }

    @Override
    public boolean onBind(String key, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean isSuccess) {
        if ("Post_Address_Book_Friends".equals(key)) {
            // Non-list data becomes null: the adapter keeps its previous items and the empty text
            // is shown. An empty list replaces the items with none and also shows the empty text.
            List<InterpersonalUserFriendInfo> list = data instanceof List<?> ? (List<InterpersonalUserFriendInfo>) data : null;
            if (list != null) $(CommonAdapter.class).setItems(list);
            $(R.id.tv_empty).visible(list == null || list.isEmpty());
        }
        return super.onBind(key, sender, bindInfo, data, extra, isSuccess);
    }
}
