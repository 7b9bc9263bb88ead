/*
 * Shows one chamber row with its name and logo and three tap targets: the chamber block, the
 * container and the invite button. bindView stores the bound ChamberInfo as the tag of each
 * clickable view, and onClick reads it back. Tapping the chamber block opens the chamber home
 * after a login check. Tapping the container opens the member list. Tapping invite opens a share
 * sheet, and the item chosen there flows into mSimpleOnShareResultListener. The friend option
 * renders ChamberShareChamberView into a bitmap and shares it. The poster option requests a QR
 * code, and onBind turns that result into ChamberShareDialog.
 */
package net.vellarex.club.organization.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.baseadapter.listener.IBindView;
import net.kd.basedialog.listener.OnDialogListener;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.modelshare.bean.ShareInfo;
import net.kd.modelshare.bean.ShareItemInfo;
import net.kd.serviceshare.listener.OnShareResultListener;
import net.kd.serviceshare.listener.SimpleOnShareResultListener;
import net.vellarex.club.commonorganization.utils.OrganizationRouteUtil;
import net.vellarex.club.commonshare.data.ShareApis;
import net.vellarex.club.commonshare.presenter.SharePresenter;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.ChamberShareChamberView;
import net.vellarex.club.commonysh.dialog.ChamberShareDialog;
import net.vellarex.club.commonysh.utils.BitmapUtils;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.club.organization.R;
import net.vellarex.commonchamber.bean.ChamberInfo;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

/**
 * 邀请好友
 */
public class ChamberInviteView extends FrameLayout implements
        IView<WidgetHolder>,
        IBindView<ChamberInfo, CommonHolder>,
        View.OnClickListener,
        OnNetWorkBindListener {

    /**
     * 绑定内容
     */
    private final WidgetHolder mHolder;
    /**
     * 上下文
     */
    private final Context mContext;
    /**
     * 当前商会
     */
    private ChamberInfo mChamberInfo;
    /**
     * 分享的item
     */
    private List<ShareItemInfo> mShareItemInfoList;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        // The invite layout is inflated into this view itself rather than into a separate root.
        return WidgetHolder.initRootView(R.layout.organization_widget_invite, this);
    }

    @Override
    public WidgetHolder getHolder() {
        // The constructor calls this while mHolder is still null, and the returned holder becomes
        // mHolder.
        return WidgetHolder.getHolder(mHolder, this);
    }

    //--------------------------------------------------------------------------------------------

    public ChamberInviteView(Context context) {
        // Passing null attrs chains to the two-argument constructor.
        this(context, null);
    }

    public ChamberInviteView(Context context, AttributeSet attrs) {
        // Passing a zero style attribute chains to the full constructor, so all creation paths
        // share one body.
        this(context, attrs, 0);
    }

    public ChamberInviteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // mHolder must be set before init, because initEvent looks up views through it.
        this.mHolder = getHolder();
        init(attrs);
        // mContext is assigned only after init, so nothing reached from init may read it.
        this.mContext = context;
    }

    @Override
    public void init(Object bindInfo) {
        // The steps run in a fixed order: layout, then data, then event wiring.
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        // All three clickable views report back to onClick, which tells them apart by id.
        mHolder.$(R.id.tv_invite).listener(this);
        mHolder.$(R.id.rl_chamber).listener(this);
        mHolder.$(R.id.rl_container).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(CommonHolder commonHolder, int viewType, View itemView, int position, ChamberInfo bindInfo) {
        // Every clickable view carries the same ChamberInfo as its tag, so onClick gets the row's
        // item without tracking a position.
        mHolder.$(R.id.tv_chamber_name).text(bindInfo.getName()).getView().setTag(bindInfo);
        mHolder.$(R.id.iv_chamber_logo).image(bindInfo.getSystemLogo());
        mHolder.$(R.id.tv_invite).getView().setTag(bindInfo);
        mHolder.$(R.id.rl_container).getView().setTag(bindInfo);
        mHolder.$(R.id.rl_chamber).getView().setTag(bindInfo);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.rl_chamber == id) {
            // 商会
            mChamberInfo = (ChamberInfo) v.getTag();
            LoginUtils.goLoginPage(getContext(), isLogin -> ChamberRouteUtils.goChamberHome(
                    getContext(),
                    mChamberInfo.getId(),
                    mChamberInfo.getCkey(),
                    mChamberInfo.getName(),
                    mChamberInfo.getSystemLogo()
            ));
        } else if (R.id.tv_invite == id) {
            // 邀请
            mChamberInfo = (ChamberInfo) v.getTag();
            // The share item list is built on the first invite tap and then reused on every later
            // tap.
            if (null == mShareItemInfoList) {
                mShareItemInfoList = new ArrayList<>();
                // 图片分享
                ShareItemInfo wechatFriend = ShareItemInfo.build(
                        "微信",
                        "分享",
                        R.drawable.common_ic_wechat_friends,
                        R.string.common_wechat_friends
                );
                // The media and action strings on these items are the same keys that disposeShare
                // compares against, so they must stay identical on both sides.
                mShareItemInfoList.add(wechatFriend);

                // 其他分享
                ShareItemInfo saveLongPic = ShareItemInfo.build(
                        "其它",
                        "海报|长图分享",
                        R.drawable.common_ic_poster_share,
                        R.string.common_poster_share
                );
                mShareItemInfoList.add(saveLongPic);
            }
            // The share page reports the user's choice to mSimpleOnShareResultListener, which
            // reads mChamberInfo as set just above.
            ShareUtils.goSharePage(mContext, mShareItemInfoList, mSimpleOnShareResultListener);
        } else if (R.id.rl_container == id) {
            // The tag is null if bindView has not run yet, and goMailListActivity does nothing in
            // that case.
            goMailListActivity((ChamberInfo) v.getTag());
        }
    }

    /**
     * 跳转到通讯录界面
     */
    private void goMailListActivity(ChamberInfo chamberInfo) {
        if (chamberInfo != null) {
            // The member list is opened with the chamber's ckey and its getChamberName value.
            OrganizationRouteUtil.goMemberListActivity(getContext(), chamberInfo.getCkey(), chamberInfo.getChamberName());
        }
    }

    @Override
    public boolean onBind(String api, Object netRequest, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean success) {
        // Only the chamber QR code result with String data is handled here. It depends on
        // mChamberInfo having been set by an earlier invite tap.
        if (ShareApis.Get_Chamber_Qr_Code.equals(api) && data instanceof String) {
            String qrCode = (String) data;
            String logo = mChamberInfo.getSystemLogo();
            // The dialog combines the current user's avatar and nickname with the chamber name,
            // the QR code and the logo. An empty logo string is passed as null.
            getHolder().$(ChamberShareDialog.class)
                    .setAvatar(UserInfoManager.getAvatar())
                    .setName(UserInfoManager.getNickName())
                    .setContent(mChamberInfo.getName())
                    .setQrCode(qrCode)
                    .setChamberAvatar(TextUtils.isEmpty(logo) ? null : logo)
                    .show();
        }
        // The method returns false in every case, including when it showed the dialog.
        return false;
    }

    /**
     * This listener receives the share item the user chose and decides which sharing path to take.
     */
    private final SimpleOnShareResultListener mSimpleOnShareResultListener = new SimpleOnShareResultListener() {
        @Override
        public void disposeShare(ShareInfo shareInfo, Object what, OnShareResultListener onShareResultListener, OnDialogListener onDialogListener) {
            // All values come from mChamberInfo, which the invite tap sets before opening the
            // share page.
            String ckey = mChamberInfo.getCkey();
            String chamberName = mChamberInfo.getName();
            String mSystemLogo = mChamberInfo.getSystemLogo();
            String title = shareInfo.getMediaType();
            String selfType = shareInfo.getActionType();
            // The title and action type strings are compared against the ones used to build the
            // share items in onClick.
            if ("微信".equals(title) && "分享".equals(selfType)) {
                // 好友
                getHolder().$(LoadingProxy.class).show(false);

                ChamberShareChamberView chamberShareView = getHolder().$(ChamberShareChamberView.class).setName(chamberName);

                // With no logo URL, the default head image is used and sharing continues
                // immediately without any image load.
                if (TextUtils.isEmpty(mSystemLogo)) {
                    chamberShareView.setAvatar(ResUtils.getDrawable(R.drawable.common_ic_new_default_head));
                    shareInviteFriends(chamberShareView, chamberName, ckey);
                } else {
                    // The logo is loaded as a bitmap. Both the success and the failure callback go
                    // on to share, so loading is closed either way.
                    Glide.with(mContext).asBitmap()
                            .load(mSystemLogo)
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    chamberShareView.setAvatar(resource);
                                    shareInviteFriends(chamberShareView, chamberName, ckey);
                                }

                                @Override
                                public void onLoadCleared(Drawable placeholder) {

                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    chamberShareView.setAvatar(ResUtils.getDrawable(R.drawable.common_ic_new_default_head));
                                    shareInviteFriends(chamberShareView, chamberName, ckey);
                                }
                            });
                }
            } else if ("其它".equals(title) && "海报|长图分享".equals(selfType)) {
                // 海报分享
                getHolder().$(SharePresenter.class).getChamberQrCode(ckey);
            }
        }
    };

    private void shareInviteFriends(View view, String chamberName, String ckey) {
        // The share card is drawn at 375dp by 300dp converted to pixels. For example, at a density
        // of 2 the bitmap is 750 by 600 px.
        Bitmap bitmap = BitmapUtils.getBitmap(
                view,
                (int) ResUtils.dpToPx(Integer.valueOf(375)),
                (int) ResUtils.dpToPx(Integer.valueOf(300)));
        // The same bitmap is passed for both image arguments, together with the user's nickname
        // and id and the chamber's name and ckey.
        ShareUtils.shareInviteFriendsV2(
                UserInfoManager.getNickName(),
                chamberName,
                bitmap,
                bitmap,
                ckey,
                UserInfoManager.getId(), null);
        // The loading indicator is closed after the share call returns.
        getHolder().$(LoadingProxy.class).close();
    }
}
