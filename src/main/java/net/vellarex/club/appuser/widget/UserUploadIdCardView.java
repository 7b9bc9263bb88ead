/*
 * Lets the user upload one side of an identity card. mType chooses the head side or the national
 * emblem side, and setPlaceholder and setTitle show that side's placeholder image and title.
 * uploadImageContent shows a loader and asks UploadPresenter to upload the file under "identity".
 * The result returns through onBind, which on the single-file upload tag closes the loader, stores
 * the returned path and displays it. Call setType before setPlaceholder and setTitle: both read
 * mType only when called and do not refresh on later type changes.
 */
package net.vellarex.club.appuser.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.File;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appuser.R;
import net.vellarex.club.commonupload.presenter.UploadPresenter;

public class UserUploadIdCardView extends FrameLayout implements IView<WidgetHolder>, OnNetWorkBindListener {
    public static final String Type_Head = "id_card_head";
    public static final String Type_National_Emblem = "id_card_national_emblem";
    private WidgetHolder mHolder = getHolder();
    private String Bg_Head = "https://static.example/app/common_bg_id_card_head.png";
    private String Bg_National_Emblem = "https://static.example/app/common_bg_id_card_national_emblem.png";
    private String mType = "";
    /**
     * Stays empty until an upload returns a String, so getImagePath returns "" before then.
     */
    private String mImagePath = "";

    public UserUploadIdCardView(Context context) {
        this(context, null);
    }

    public UserUploadIdCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserUploadIdCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.user_widget_upload_id_card, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object intent) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
    }

    public UserUploadIdCardView setType(String type) {
        mType = type;
        return this;
    }

    public void uploadImageContent(File file) {
        // show(false) here is paired with the close in onBind for the single-file upload tag.
        getHolder().$(LoadingProxy.class).show(false);
        getHolder().$(UploadPresenter.class).upload(file, "identity");
    }

    public UserUploadIdCardView setPlaceholder() {
        // Any type other than Type_Head, including the empty default, picks the national emblem
        // placeholder; setTitle chooses its title the same way.
        getHolder().$(R.id.iv_content).image((Type_Head.equals(mType)) ? Bg_Head : Bg_National_Emblem);
        return this;
    }

    public UserUploadIdCardView setTitle() {
        getHolder().$(R.id.tv_title).text((Type_Head.equals(mType)) ? ResUtils.getString(R.string.common_id_card_head) : ResUtils.getString(R.string.common_id_card_national_emblem));
        return this;
    }

    public String getType() {
        return mType;
    }

    public String getImagePath() {
        return mImagePath;
    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object extra, boolean isSuccess) {
        // The loader is closed for both success and failure, but the path and image change only
        // when data is a String.
        if ("type_single_file_upload".equals(tag)) {

            getHolder().$(LoadingProxy.class).close();
            if (data instanceof String) {
                mImagePath = (String) data;
                getHolder().$(R.id.iv_content).image(data);
            }
        }
        // False is returned for every tag, whether handled or not.
        return false;
    }
}
