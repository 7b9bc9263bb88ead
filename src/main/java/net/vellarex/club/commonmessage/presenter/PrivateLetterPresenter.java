/*
 * Issues the private-chat requests: sending and paging letters, uploading a voice file, reading
 * and changing blacklist status, clearing chat records, checking follow status and fetching the
 * message card. Each method pairs a MessageApis tag with the matching MessageApi call and starts
 * it with getCallback(callbacks). postVoiceFile first builds a multipart part, and its filename
 * goes through the static getEncodeString.
 */
package net.vellarex.club.commonmessage.presenter;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.vellarex.club.commonmessage.data.MessageApis;
import net.vellarex.club.commonmessage.request.MessageCleanRequest;
import net.vellarex.club.commonmessage.request.MessageSendRequest;
import net.vellarex.club.commonmessage.utils.MessageApi;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PrivateLetterPresenter extends CommonPresenter<CommonBindInfo> {

    public void sendMessage(MessageSendRequest request, OnNetWorkCallback... callbacks) {
        get(MessageApis.Send_Letter).api(MessageApi.get().sendMessage(request)).start(getCallback(callbacks));
    }

    /**
     * otherId selects the conversation; index and pageSize are passed through unchanged.
     */
    public void getMessage(int index, int otherId, int pageSize, OnNetWorkCallback... callbacks) {
        get(MessageApis.GET_Letter).api(MessageApi.get().getMessage(index, otherId, pageSize)).start(getCallback(callbacks));
    }

    /**
     * Logs the file, wraps it in a body typed multipart/form-data, and sends it as the form part
     * named file with a URL-encoded filename; for example, a name like a b.amr becomes a+b.amr. A
     * null file throws before the request starts.
     */
    public void postVoiceFile(File file, OnNetWorkCallback... callbacks) {
        LogUtils.d(this, "---------" + file);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", getEncodeString(file.getName()), requestBody);
        get(MessageApis.Post_Voice_File).api(MessageApi.get().postVoiceFile(part)).start(getCallback(callbacks));
    }

    /**
     * The three blacklist methods and getFollowOther each take an int userId, while
     * postClearChatRecord is keyed by a user name.
     */
    public void getFriendsBlacklistStatus(int userId, OnNetWorkCallback... callbacks) {
        get(MessageApis.Get_Friends_Blacklist_Status).api(MessageApi.get().getFriendsBlacklistStatus(userId)).start(getCallback(callbacks));
    }

    public void postAddBlackList(int userId, OnNetWorkCallback... callbacks) {
        get(MessageApis.Post_Add_BlackList).api(MessageApi.get().postAddBlackList(userId)).start(getCallback(callbacks));
    }

    public void deleteBlacklist(int userId, OnNetWorkCallback... callbacks) {
        get(MessageApis.Delete_BlackList).api(MessageApi.get().deleteBlacklist(userId)).start(getCallback(callbacks));
    }

    /**
     * userName is wrapped in a MessageCleanRequest rather than passed as a bare argument.
     */
    public void postClearChatRecord(String userName, OnNetWorkCallback... callbacks) {
        get(MessageApis.Post_Clear_Chat_Record).api(MessageApi.get().postClearChatRecord(new MessageCleanRequest(userName))).start(getCallback(callbacks));
    }

    public void getFollowOther(int userId, OnNetWorkCallback... callbacks) {
        get(MessageApis.Get_Follow_Other).api(MessageApi.get().getFollowOther(userId)).start(getCallback(callbacks));
    }

    /**
     * URL-encodes the text as UTF-8. The catch only logs, so on an UnsupportedEncodingException
     * the input comes back unchanged. A null input throws from URLEncoder and is not returned as
     * null.
     */
    public static String getEncodeString(String encodeString) {
        String string = encodeString;
        try {
            string = URLEncoder.encode(string, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtils.e(PrivateLetterPresenter.class, e);
        }
        return string;
    }

    /**
     * Here otherId is a String, unlike the int otherId of getMessage.
     */
    public void getMessageCard(String otherId, OnNetWorkCallback... callbacks) {
        get(MessageApis.Get_Message_Card).api(MessageApi.get().getMessageCard(otherId)).start(getCallback(callbacks));
    }
}
