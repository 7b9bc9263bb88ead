/*
 * Offers two ways out after a ticket payment. One views the tickets, opening the electronic
 * tickets page with the activity id and phone list read from the intent in initData; the other
 * goes back. Both buttons finish this page, so going back from the tickets page does not return
 * here.
 */
package net.vellarex.club.activity.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonactivity.intent.ActivityIntents;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;

/**
 * 门票支付成功：the tickets of the paid order can be looked at from here.
 */
public class ActivityTicketPaySuccessActivity extends BaseActivity<CommonHolder> {
    /**
     * Either may be null if the intent lacks it; both are passed on unchanged.
     */
    private String mActivityId;
    private ArrayList<String> mPhoneList;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.activity_activity_ticket_pay_success;
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initEvent() {
        $(R.id.tv_view_ticket).listener(this);
        $(R.id.tv_back).listener(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mActivityId = intent.getStringExtra(ActivityIntents.Activity_ID);
            mPhoneList = intent.getStringArrayListExtra(ActivityIntents.Phone_List);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.tv_view_ticket == id) {
            // The phone list tells the tickets page which participants' tickets to show.
            ActivityRouteUtil.goActivityElectronicTicketsActivityV2(this, mActivityId, mPhoneList);
            finish();
        } else if (R.id.tv_back == id) {
            finish();
        }
    }
}
