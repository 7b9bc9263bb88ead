/*
 * Shows one article and reports how long it stayed visible. initData reads the article id and
 * content type from the launching intent. Type 1 adds FireFlyDetailsFragment and type 2 adds
 * FireFlyBoosinDetailFragment into fl_root, each given the id in a bundle. initLayout shows state
 * page 1 of the common holder view first. Each onStart and onStop pair times one visible span,
 * which is reported with the last route path through the proxy class registered on FFPgcManager.
 */
package net.kd.businessbossinfirefly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseutils.utils.FragmentUtils;
import net.kd.businessbossinfirefly.FFPgcManager;
import net.kd.businessbossinfirefly.R;
import net.kd.businessbossinfirefly.fragment.FireFlyBoosinDetailFragment;
import net.kd.businessbossinfirefly.fragment.FireFlyDetailsFragment;
import net.kd.constantdata.annotation.NoneSmartSwipe;
import net.kd.libraryarouter.RouteManager;
import net.kd.servicebossinfirefly.intent.FireFlyIntent;

@NoneSmartSwipe
public class FireFlyDetailsActivity extends BaseActivity<CommonHolder> {
    private String mArticleId;
    private int mContentType;
    /**
     * Reset on every onStart, so each onStop reports only the latest visible span, not the total
     * since creation.
     */
    private long startTime1;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.business_bossinfirefly_activity_details;
    }

    @Override
    public void initLayout() {
        showCommonHolderView(1);
    }

    @Override
    public void onStart() {
        super.onStart();
        startTime1 = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        // For example, a start at 10,000 ms and a stop at 13,500 ms give a duration of 3,500 ms.
        long duration = (System.currentTimeMillis() - startTime1);
        // With no article id there is nothing to attribute the time to, so no report is sent.
        if (!TextUtils.isEmpty(mArticleId)) {
            $(FFPgcManager.getInstance().getProxy()).enterBaikeDetail(
                         RouteManager.INSTANCE.getLastPath(),duration,mArticleId);
        }
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mArticleId = intent.getStringExtra(FireFlyIntent.Article_Id);
            // A missing extra counts as 1, the article fragment; any value other than 1 or 2 adds
            // no fragment at all.
            mContentType = intent.getIntExtra(FireFlyIntent.Content_Type, 1);
            if (mContentType == 1) {
                FireFlyDetailsFragment detailsFragment = new FireFlyDetailsFragment();
                Bundle bundle = new Bundle();
                bundle.putString(FireFlyIntent.Article_Id, mArticleId);
                detailsFragment.setArguments(bundle);
                FragmentUtils.add(this, R.id.fl_root, detailsFragment, "FireFlyDetailsFragment");
            } else if (mContentType == 2) {
                FireFlyBoosinDetailFragment detailFragment = new FireFlyBoosinDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putString(FireFlyIntent.Article_Id, mArticleId);
                detailFragment.setArguments(bundle);
                FragmentUtils.add(this, R.id.fl_root, detailFragment, "FireFlyBoosinDetailFragment");
            }
        }

    }

    @Override
    public void initEvent() {

    }

    /**
     * Shows the holder view's page for the given type and paints it white; the null check covers a
     * type that has no page view.
     */
    public void showCommonHolderView(int type) {
        // The state pages have no background of their own; white like the window, a shown page hides the article under it.
        View page = $(CommonHolderView.class).show(type).getView(type);
        if (page != null) page.setBackgroundResource(R.color.white);
    }
}
