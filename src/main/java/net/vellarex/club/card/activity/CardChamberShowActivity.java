/*
 * Lets the user choose which chamber entries appear on a business card. initData asks
 * CardPresenter for the card's chamber list, and onBind fills the list and collects the keys
 * already flagged show "1". Item taps toggle each flag together with its key. Confirm sends the
 * card ID and the selected keys to be saved, then finishes with RESULT_OK. The save reply, also
 * handled in onBind, posts Card_Update on success and shows a toast either way.
 */
package net.vellarex.club.card.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.card.R;
import net.vellarex.club.card.widget.CardChamberShowListView;
import net.vellarex.club.commoncard.bean.CardShowChamberInfo;
import net.vellarex.club.commoncard.bean.SaveChamberListInfo;
import net.vellarex.club.commoncard.event.CardEvent;
import net.vellarex.club.commoncard.intent.CardIntent;
import net.vellarex.club.commoncard.presenter.CardPresenter;

/**
 * 商会展示
 */

public class CardChamberShowActivity extends BaseActivity<CommonHolder> {

    /**
     * Read from the intent and sent back unchanged with the save request.
     */
    private String mCardId;

    @Override
    public Object initRootView(LayoutInflater lf, ViewGroup parent) {
        return R.layout.card_activity_chamber_show;
    }

    /**
     * Holds the ckey of every entry whose show is "1". onBind and onClickItemView keep it in step
     * with the flags, and confirm sends it as the selection.
     */
    private List<String> mSelectedCkey = new ArrayList<>();
    private List<CardShowChamberInfo> mChamberInfoList;

    @Override
    public void initData() {
        Intent intent = getIntent();
        if(intent != null) {
            mCardId = intent.getStringExtra(CardIntent.Card_ID);
            // The reply comes back through onBind under the key Edit_Card_Chamber_List.
            $(CardPresenter.class).getEditCardChamberList(mCardId);
        }
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
        $(R.id.tv_confirm).listener(this);
    }

    @Override
    public void initLayout() {
        $(R.id.rv_chamber).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(CardChamberShowListView.class);
    }

    @Override
    public boolean onBind(String key, Object bind, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object response, boolean success) {
        if(key.equals("Edit_Card_Chamber_List")) {
            if(data instanceof List) {
                // The same list object backs the adapter, so the flags toggled on tap are the ones
                // the rows display.
                mChamberInfoList = (List<CardShowChamberInfo>) data;
                $(CommonAdapter.class).setItems(mChamberInfoList);

                // Seeds the selection from the server's flags: for example, entries with show "1",
                // "0", "1" put the first and third ckeys in the list.
                for (CardShowChamberInfo cardShowChamberInfo : mChamberInfoList) {
                    if(cardShowChamberInfo.getShow().equals("1")) {
                        mSelectedCkey.add(cardShowChamberInfo.getCkey());
                    }
                }
            }
        } else if(key.equals("Save_Chamber_Show_List")) {
            if(success) {
                EventManager.send(CardEvent.Card_Update);
            }
            ToastUtils.showToast(ResUtils.getString(success ? R.string.common_save_success_tip : R.string.common_save_fail_tip));
        }
        return super.onBind(key, bind, netWorkBindInfo, data, response, success);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int vid = v.getId();
        if(R.id.tv_confirm == vid) {
            // RESULT_OK is set before the save reply arrives, so it means the save was requested,
            // not that it succeeded.
            SaveChamberListInfo saveChamberListInfo = new SaveChamberListInfo(mCardId, mSelectedCkey);
            $(CardPresenter.class).saveChamberList(saveChamberListInfo);
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClickItemView(int position, Object data, int type, View view, Object adapter, View listView) {
        super.onClickItemView(position, data, type, view, adapter, listView);
        CardShowChamberInfo item = (CardShowChamberInfo) data;
        // For example, tapping a shown entry sets "0" and drops its ckey, and tapping it again
        // sets "1" and appends the ckey at the end of the list.
        if(item.getShow().equals("1")) {
            item.setShow("0");
            if(mSelectedCkey.contains(item.getCkey())) {
                mSelectedCkey.remove(item.getCkey());
            }
        } else {
            item.setShow("1");
            mSelectedCkey.add(item.getCkey());
        }
        // Redraws all rows so the tapped item's new flag is shown.
        $(CommonAdapter.class).notifyDataSetChanged();
    }
}
