/*
 * Lets the user pick one post from a list loaded through ApplyForChamberPresenter. The list is
 * either the member posts of the chamber whose key comes from setParams, or the company posts.
 * Results arrive in onBind and fill both mPostInfos and the adapter. Tapping a row marks only that
 * row as selected. The right button passes the chosen item to the dialog listener as the view's
 * tag and then closes.
 */
package net.vellarex.club.appchamber.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.constantevent.event.CommonTipEvent;
import net.kd.functionwidget.divider.RecyclerViewDivider;
import net.kd.librarydialog.DialogManager;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.widget.OnlyTextView;
import net.vellarex.commonchamber.bean.ChamberPostInfo;
import net.vellarex.commonchamber.presenter.ApplyForChamberPresenter;

public class ChamberPostDialog extends BaseDialog<CommonHolder> {
    private String mId;
    private String mCkey;
    /**
     * Defaults to true, so initData asks for member posts unless setParams says otherwise.
     */
    private boolean isChamberPost = true;
    private ArrayList<ChamberPostInfo> mPostInfos;
    private ChamberPostInfo mSelectItem;
    private String mSelectId;

    public ChamberPostDialog(Context context) {
        super(context, R.style.DialogTheme);
    }


    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {

        return R.layout.chamber_dialog_post;
    }

    /**
     * Stores the values that initData reads, so it has to be called before the data loads; returns
     * this for chaining.
     */
    public ChamberPostDialog setParams(String id, String ckey, boolean isChamberPost) {
        mId = id;
        mCkey = ckey;
        this.isChamberPost = isChamberPost;
        return this;
    }


    @Override
    public void initData() {
        LogUtils.d(this,"--------");
        if (isChamberPost) {
            $(ApplyForChamberPresenter.class).getMemberPost(mCkey);

        } else {
            $(ApplyForChamberPresenter.class).getCompanyPost();
        }
    }

    @Override
    public void initEvent() {
        CommonAdapter<ChamberPostInfo> commonAdapter = $(CommonAdapter.class);
        commonAdapter.setOnItemListeners();
        $(net.vellarex.club.commonwidget.R.id.tv_left).listener(this);
        $(net.vellarex.club.commonwidget.R.id.tv_right).listener(this);
    }

    @Override
    public void initLayout() {
        $(R.id.rv)
                .linearManager(true)
                .adapter($(CommonAdapter.class)).addItemDecoration(new RecyclerViewDivider(getContext(), 0, 3, ResUtils.getColor(R.color.gray_F6F6F6)));


        $(CommonAdapter.class).layout(OnlyTextView.class);
    }


    @Override
    public boolean onBind(String event, Object bind, NetWorkBindInfo<?> info, Object resultBean, Object resultInfo, boolean success) {

        // Both events store the list in mPostInfos, which onClickItemView later walks, and add its
        // rows to the adapter. Unsuccessful results are only passed on to super.
        if (event.equals("Type_Member_Post") && success) {
            mPostInfos = (ArrayList<ChamberPostInfo>) resultBean;
            $(CommonAdapter.class).addItems(mPostInfos);


        } else if (event.equals("Type_Company_Post") && success) {
            mPostInfos = (ArrayList<ChamberPostInfo>) resultBean;
            $(CommonAdapter.class).addItems(mPostInfos);
        }


        return super.onBind(event, bind, info, resultBean, resultInfo, success);
    }

    @Override
    public void onClickItemView(int position, Object itemData, int viewType, View view, Object adapter, View listView) {
        // Clears every other entry so at most one stays selected; tapping row 2 of 4, for example,
        // leaves only index 2 set. The full refresh then redraws every row.
        for (int i = 0; i < mPostInfos.size(); i++) {
            if (i == position) {
                mPostInfos.get(i).setSelected(true);
                mSelectItem = mPostInfos.get(i);
            } else {
                mPostInfos.get(i).setSelected(false);

            }
        }


        $(CommonAdapter.class).notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (net.vellarex.club.commonwidget.R.id.tv_left == id) {
            // The left button sends Left_Button with no selection attached.
            DialogManager.send(getOnDialogListener(), CommonTipEvent.Left_Button, this, v);
            dismiss();

        } else if (net.vellarex.club.commonwidget.R.id.tv_right == id) {

            // The selected item travels as the view's tag, and it is null if no row has been
            // tapped.
            v.setTag(mSelectItem);
            DialogManager.send(getOnDialogListener(), CommonTipEvent.Right_Button, this, v);

            dismiss();
        }
    }


}
