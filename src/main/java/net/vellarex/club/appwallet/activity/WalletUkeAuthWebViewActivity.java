/*
 * Loads a signing web page whose address is built from authorization data fetched at start. It
 * also serves the page's file-upload requests from inside the app. When the page asks for a file,
 * its callback is stored in mValueCallback and a choose-file dialog is shown. The callback is then
 * answered from one of four places: an album or camera result, a picture-picker result, or an
 * empty answer when the dialog is dismissed or a pick is cancelled. authSin must reply before the
 * page loads.
 */
package net.vellarex.club.appwallet.activity;

import ando.file.core.FileUri;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnCameraListener;
import net.kd.baseenvironment.utils.EnvironmentUtils;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.vellarex.club.appwallet.R;
import net.vellarex.club.appwallet.dialog.WalletUkeChooseFileDialog;
import net.vellarex.club.appwallet.widget.WalletUkeCustomWebView;
import net.vellarex.club.commonpicturelive.intent.PictureLiveIntent;
import net.vellarex.club.commonscommon.bean.CommonImageInfo;
import net.vellarex.club.commonwallet.bean.WalletAuthInfo;
import net.vellarex.club.commonwallet.event.WalletEvent;
import net.vellarex.club.commonwallet.intent.WalletIntent;
import net.vellarex.club.commonwallet.presenter.WalletPresenter;

import org.greenrobot.eventbus.Subscribe;

public class WalletUkeAuthWebViewActivity extends BaseActivity<CommonHolder> implements OnCameraListener {
    public static final int REQUEST_CODE_FILE = 0xC9;
    /**
     * Each auth value starts as an empty string and is filled from the Auth_Sing reply just before
     * the URL is built.
     */
    private String mAppId = "", mChannelId = "", mEmployeeId = "", mDocumentNumber = "";

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.wallet_activity_ukweb_auth;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (null != intent) {
            mDocumentNumber = intent.getStringExtra(WalletIntent.DocumentNumber);
        }
        // The reply to authSin comes back to onBind under the bind name "Auth_Sing", and that
        // reply is what loads the page.
        $(WalletPresenter.class).authSin();
    }

    @Override
    public void initEvent() {
        //监听WebView选择文件事件
        f(R.id.wb, WalletUkeCustomWebView.class)
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                                     WebChromeClient.FileChooserParams fileChooserParams) {
                        // The page's callback is kept until one of the handlers below answers it.
                        // Returning true tells the web view that the app will deliver the result
                        // through that callback.
                        mValueCallback = filePathCallback;
                        $(WalletUkeChooseFileDialog.class).show();
                        return true;
                    }
                });
    }

    @Override
    public void initLayout() {

    }

    //上传图片url
    private ValueCallback<Uri[]> mValueCallback;
    @Override
    public boolean onBind(String bindName, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean success) {
        if("Auth_Sing".equals(bindName)){

            if(data instanceof WalletAuthInfo){
                WalletAuthInfo walletAuthInfo = (WalletAuthInfo) data;
                mAppId = walletAuthInfo.getAppId();
                mChannelId = walletAuthInfo.getChannelId();
                mEmployeeId = walletAuthInfo.getThirdEmployeeId();

                //生产地址
                String url = EnvironmentUtils.isPutAway()
                        ? "https://cx.ukerw.com/uker-psp-h5/#/sign?"
                        : "https://cx-qa.ukerw.com/uker-psp-h5/#/sign?";
                // The query string is appId, thirdEmployeeId and channelId, in that order,
                // appended straight after the base address.
                String getUrl = "appId=" + mAppId +
                        "&thirdEmployeeId=" + mEmployeeId +
                        "&channelId=" + mChannelId;

                LogUtils.d(bindName, url + getUrl);
                f(R.id.wb, WalletUkeCustomWebView.class)
                        .loadUrl(url + getUrl);
            }
        }

        return super.onBind(bindName, bind, bindInfo, data, response, success);
    }

    @Override
    @Subscribe
    public void onEvent(IEvent iEvent) {
        super.onEvent(iEvent);
        // Dismissing the choose-file dialog answers the pending request with an empty array, so
        // the page gets a "no file" result rather than waiting.
        if(iEvent.isIt(WalletEvent.Dismiss_Dialog)){
            if(null != mValueCallback) {
                mValueCallback.onReceiveValue(new Uri[]{});
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(RESULT_OK == resultCode){
            // The picture picker returns a serializable list of CommonImageInfo. Only the first
            // image's path is turned into a Uri.
            if(2084 == requestCode){
                List<CommonImageInfo> imageList = (List<CommonImageInfo>)
                        data.getSerializableExtra(PictureLiveIntent.Image_List);
                // With a missing or empty list, the method returns before the callback is touched.
                if(imageList == null || imageList.size() == 0) return;
                Uri[] uris = new Uri[]{FileUri.INSTANCE.getUriByPath(imageList.get(0).getPath())};
                mValueCallback.onReceiveValue(uris);
            }
        } else{
            // A cancelled file or picture pick answers with no files and drops the callback, so a
            // later result cannot answer the same request twice.
            if(REQUEST_CODE_FILE == requestCode || 2084 == requestCode){
                if(null != mValueCallback){
                    mValueCallback.onReceiveValue(new Uri[]{});
                    mValueCallback = null;
                }
            }
        }
    }

    @Override
    public void onGetAlbum(Uri uri) {
        // The album result is already a Uri and is passed on as a one-element array. Nothing
        // happens if no request is pending.
        Uri[] uris = new Uri[]{uri};
        if(null != mValueCallback){
            mValueCallback.onReceiveValue(uris);
        }
    }

    @Override
    public void onGetCameraPhoto(File file) {
        // The camera result is a File, so its path is converted to a Uri through FileUri before it
        // is delivered.
        Uri[] uris = new Uri[]{FileUri.INSTANCE.getUriByPath(file.getPath())};
        if(null != mValueCallback){
            mValueCallback.onReceiveValue(uris);
        }
    }
}
