/*
 * Shows business card QR codes in a list. In user mode the list holds only the current user's
 * card, built from local user info. Otherwise that card is followed by the first card returned by
 * a presenter request, which is added when the response reaches onBind. The isUserQrCode flag, set
 * through setUserQrCode, is read in initLayout, the item decoration and initData, so it must be
 * set before those run to take effect.
 */
package net.vellarex.club.interpersonal.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalUserQrCodeInfo;
import net.vellarex.club.commoninterpersonal.presenter.InterpersonalPresenter;
import net.vellarex.club.commonuser.bean.UserInfo;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.interpersonal.R;
import net.vellarex.club.interpersonal.adapter.InterpersonalQrCodeAdapter;
import net.vellarex.club.interpersonal.widget.InterpersonalQrCodeView;

/**
 * <p>
 * 注释: Interpersonal Qr Code Dialog
 */

public class InterpersonalQrCodeDialog extends BaseDialog<CommonHolder> {

    /**
     * Built fresh in initData and appended to in onBind, so it must exist before a response
     * arrives.
     */
    private List<InterpersonalUserQrCodeInfo> qrCodeList;
    /**
     * Argument passed to the card request in non-user mode.
     */
    private final int defaultQrCode = 1;
    private boolean isUserQrCode = false;

    public InterpersonalQrCodeDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.interpersonal_dialog_qr_code;
    }

    @Override
    public void initLayout() {
        $(R.id.rv).linearManager(false).adapter($(InterpersonalQrCodeAdapter.class)).addItemDecoration(mItemDecoration);
        // Each item is rendered by the QR code view class.
        $(InterpersonalQrCodeAdapter.class).layout(InterpersonalQrCodeView.class);
        if (isUserQrCode){
            // User mode spaces the list with 36dp margins on both sides instead of per-item
            // offsets.
            $(R.id.rv).marginRightDp(36).marginLeftDp(36);
        }
    }

    private final RecyclerView.ItemDecoration mItemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Offsets apply only outside user mode. The first item gets 36dp on the left, and on
            // the right 20dp when the list holds two or more cards, else 36dp. Every later item
            // gets 36dp on the right only. With two cards, the first gets left 36 and right 20,
            // and the second gets right 36.
            if (!isUserQrCode){
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = (int) ResUtils.dpToPx(36);
                    if (qrCodeList != null && !qrCodeList.isEmpty() && qrCodeList.size() > 1) {
                        outRect.right = (int) ResUtils.dpToPx(20);
                    } else {
                        outRect.right = (int) ResUtils.dpToPx(36);
                    }
                } else {
                    outRect.right = (int) ResUtils.dpToPx(36);
                }
            }
        }
    };

    @Override
    public void initData() {
        qrCodeList = new ArrayList<>();

        // With no user info the user card is skipped, so the list may start with the fetched card
        // or stay empty.
        UserInfo userInfo = UserInfoManager.getUserInfo();
        if (userInfo != null){
            InterpersonalUserQrCodeInfo userQrCodeInfo = new InterpersonalUserQrCodeInfo();
            userQrCodeInfo.setUserName(userInfo.getUname());
            userQrCodeInfo.setAvatar(userInfo.getUavatar());
            userQrCodeInfo.setAppQrCode(userInfo.getAppQrCode());
            userQrCodeInfo.setPost(UserInfoManager.getPost());
            userQrCodeInfo.setUnit(UserInfoManager.getUnit());
            qrCodeList.add(userQrCodeInfo);
        }

        if (isUserQrCode){
            $(InterpersonalQrCodeAdapter.class).setItems(qrCodeList);
        }else {
            // The result is handled in onBind under the matching request tag.
            $(InterpersonalPresenter.class).getUserBusinessCardQrCode(defaultQrCode);
        }
    }

    @Override
    public void initEvent() {
        $(R.id.fl).listener(this);
        $(InterpersonalQrCodeAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.fl == id) {
            dismiss();
        }
    }

    @Override
    public void onClickItemChildView(int position, Object parent, int viewType, View view, Object bindInfo, View childView) {
        int id = view.getId();
        // Cancel on a card item closes the dialog; the base handler still runs afterwards for
        // every click.
        if (R.id.tv_cancel == id){
            if (parent instanceof InterpersonalUserQrCodeInfo){
                dismiss();
            }
        }
        super.onClickItemChildView(position, parent, viewType, view, bindInfo, childView);
    }

    @Override
    public boolean onBind(String requestTag, Object bind, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object response, boolean success) {
        if ("Get_User_Business_Card_Qr_Code".equals(requestTag)) {
            // Only the first card of a list response is kept; a non-list or empty response leaves
            // just the user card.
            if (data instanceof List){
                List<InterpersonalUserQrCodeInfo> parent1 = (List<InterpersonalUserQrCodeInfo>) data;
                if (parent1 != null && !parent1.isEmpty()){
                    qrCodeList.add(parent1.get(0));
                }
            }

            // Items are reset on every response with this tag, even when no new card was added.
            $(InterpersonalQrCodeAdapter.class).setItems(qrCodeList);
        }
        return super.onBind(requestTag, bind, netWorkBindInfo, data, response, success);
    }

    public InterpersonalQrCodeDialog setUserQrCode(boolean userQrCode) {
        isUserQrCode = userQrCode;
        return this;
    }
}
