/*
 * Shows a paged, append-only list of affiliate invitations. initData asks ChamberPresenter for the
 * first page, and the load-more listener asks for the page held in mPage. onBind takes the reply
 * tagged Get_Affiliate_Invitation, appends its items and either moves mPage forward or turns
 * load-more off. setEmpty then switches between the content views and the empty-state view, based
 * on how many items the adapter holds in total. Pull-to-refresh is disabled, so items are only
 * ever appended and never replaced.
 */
package net.vellarex.club.appchamber.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.functionwidget.common.widget.refresh.RefreshLayout2;
import net.kd.functionwidget.divider.RecyclerViewDivider;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.widget.JointVentureInvitationItemView;
import net.vellarex.commonchamber.bean.AffiliateInvitationBean;
import net.vellarex.commonchamber.data.ChamberApis;
import net.vellarex.commonchamber.presenter.ChamberPresenter;

public class JointVentureInvitationListActivity extends BaseActivity<CommonHolder> {


    /**
     * Page number for the next request. onBind raises it only after a full page arrives, so a
     * short or unrecognised reply leaves it unchanged.
     */
    private Integer mPage=1;
    private Integer mPageSize=10;



    @Override
    public void initData() {
        $(ChamberPresenter.class).getAffiliateInvitation(mPage,mPageSize);
    }

    @Override
    public void initEvent() {
        // Load-more is the only paging trigger. Each request reuses mPage and mPageSize, so the
        // page size must stay in step with the check in onBind.
        f(R.id.arl_root,RefreshLayout2.class).setOnLoadMoreListener(onLoadMoreListener);
    }

    @Override
    public void initLayout() {


        $(R.id.rv_list)
                .linearManager(true)
                .adapter($(CommonAdapter.class))
                .addItemDecoration(new RecyclerViewDivider(JointVentureInvitationListActivity.this,
                         /**垂直分割线宽度*/0,
                        /**水平分割线宽度*/(int) ResUtils.dpToPx(1),
                         ResUtils.getColor(net.vellarex.club.commonwidget.R.color.gray_F0EDED)));
        $(CommonAdapter.class).layout(JointVentureInvitationItemView.class);

        // Refresh is turned off here, so nothing clears the adapter. Every reply adds to what is
        // already shown.
        f(R.id.arl_root,AppRefreshLayout.class).setEnableRefresh(false);
        $(CommonHolderView.class).show(1);

    }

    private OnLoadMoreListener onLoadMoreListener=(refreshLayout -> $(ChamberPresenter.class).getAffiliateInvitation(mPage,mPageSize));

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return R.layout.chamber_activity_joint_venture_invitation_list;
    }



    @Override
    public boolean onBind(String zipTag, Object request, NetWorkBindInfo<?> info, Object data, Object extra, boolean isOk) {

        // Replies for other tags pass straight to super.onBind. finishLoadMore runs before the
        // type check, so the load-more spinner stops even when data is not an
        // AffiliateInvitationBean.
        if(ChamberApis.Get_Affiliate_Invitation.equals(zipTag)){
            f(R.id.arl_root,AppRefreshLayout.class).finishLoadMore();
            if(data instanceof  AffiliateInvitationBean){
                AffiliateInvitationBean  bean=(AffiliateInvitationBean ) data;
                if(bean!=null&&bean.getList()!=null){
                    $(CommonAdapter.class).addItems(bean.getList());
                    // With mPageSize 10, a reply of 10 items moves mPage from 1 to 2, and a reply
                    // of 7 turns load-more off. If the last page holds exactly 10 items, one more
                    // request is made, and its shorter or empty list then turns load-more off.
                    if(bean.getList().size()>=mPageSize){
                        mPage++;
                    }else{
                        f(R.id.arl_root,AppRefreshLayout.class).setEnableLoadMore(false);
                    }
                }
                setEmpty();
            }else{
                setEmpty();
            }
        }


        return super.onBind(zipTag, request, info, data, extra, isOk);
    }

    private void setEmpty() {
        // The check uses the adapter's total count, not the latest page. An empty reply after
        // earlier pages therefore still shows the content views.
        if($(CommonAdapter.class).getItemCount()==0){
            $(R.id.cl_content_root).visible(false);
            $(R.id.ll_empty).visible(true);
            $(R.id.tv_title_tips).visible(false);
        }else{

            $(R.id.cl_content_root).visible(true);
            $(R.id.ll_empty).visible(false);
            $(R.id.tv_title_tips).visible(true);
            $(CommonHolderView.class).show(3);
        }
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // The navigation bar is wired to close the screen on click.
        if (id == R.id.nbv_bar) {
            finish();
        }
    }
}
