/*
 * Shows a confirmation after a card is created. It reads the card id and name from the intent,
 * shows the name in the success text, and offers two buttons. One button reopens CardNewActivity
 * through CardRouteUtil with true and the card id, and the other opens the card's details. Both
 * buttons then finish this screen.
 */
package net.vellarex.club.card.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.intent.CardIntent;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commonuser.manager.UserInfoManager;

/**
 * 新建名片成功
 */

public class CardNewSuccessActivity extends BaseActivity<CommonHolder> {

    /**
     * Either field is null if its extra is absent. The name is formatted into the success text as
     * is.
     */
    private String mCardId;
    private String mCardName;


    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return R.layout.card_activity_new_success;
    }

    @Override
    public void initEvent() {
        setOnClickListener(R.id.cb_add_information, R.id.cb_look_detail);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mCardId = intent.getStringExtra(CardIntent.Card_ID);
            mCardName = intent.getStringExtra(CardIntent.Card_Name);
        }
        $(R.id.tv_card_name).text(ResUtils.getString(R.string.card_new_card_success, mCardName));
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (R.id.cb_add_information == viewId) {
            //添加后编辑
            CardRouteUtil.goCardNewActivity(this, true, mCardId);
            // Finishing here removes the success screen, so going back from the next screen skips
            // it.
            finish();
        } else if (R.id.cb_look_detail == viewId) {
            CardRouteUtil.goCardDetailsActivity(this, UserInfoManager.getId(), mCardId);
            finish();
        }
    }
}
