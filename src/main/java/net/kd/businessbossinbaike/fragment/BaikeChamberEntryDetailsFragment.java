/*
 * Shows the detail page of one chamber encyclopedia entry, found either by a numeric id or by a
 * unique code from the fragment arguments; if neither is there, the host activity is finished.
 * initData picks the id-based or code-based presenter requests for company and association data.
 * It also requests the entry detail itself, unless the arguments already carried it. Results
 * arrive in onBind, which fills the head, bottom and base-info views. mDetailInfo is read by the
 * scroll listener, onEvent and checkMyEntry, which hides the "my entry" button when the entry's
 * code matches the one stored under Baike_My_Entry.
 */
package net.kd.businessbossinbaike.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.NavigationProxy;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.businessbossinbaike.BaikeManager;
import net.kd.businessbossinbaike.R;
import net.kd.businessbossinbaike.listener.OnDataChangeListener;
import net.kd.businessbossinbaike.widget.BaiKeEntryDetailsBaseInfoView;
import net.kd.businessbossinbaike.widget.BaiKeEntryDetailsPraiseView;
import net.kd.businessbossinbaike.widget.BaiKeRelatedReportsView;
import net.kd.businessbossinbaike.widget.BaikeDetailHeadView;
import net.kd.businessbossinbaike.widget.BaikeEntryDetailsBottomView;
import net.kd.libraryarouter.RouteManager;
import net.kd.librarymmkv.MMKVManager;
import net.kd.modelbossinbaike.BaikeCompanyAndAssociationInfo;
import net.kd.modelbossinbaike.BaikeEntryDetailInfo;
import net.kd.servicebossinbaike.data.BaikeApis;
import net.kd.servicebossinbaike.event.BaiKeEvent;
import net.kd.servicebossinbaike.intent.BaiKeIntent;
import net.kd.servicebossinbaike.key.BaikeKey;
import net.kd.servicebossinbaike.presenter.BaiKePresenter;
import net.kd.servicebossinbaike.util.BaiKeRouteUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * 商会百科--词条详情
 */
public class BaikeChamberEntryDetailsFragment extends BaseFragment<CommonHolder> {
    public static final String TAG = "BaikeChamberEntryDetailsFragment";
    /**
     * Zero means no id was supplied, and the unique code is used instead.
     */
    private long mEncyclopediaId;
    private String mUniqueCode;
    private BaikeEntryDetailInfo mDetailInfo;
    private BaikeCompanyAndAssociationInfo mThirdInfo;
    /**
     * Scroll offset of 60dp in pixels; past it, the title bar turns white_FFFFFF and the title
     * takes black_222222.
     */
    private int Title_Gradient_Distance = (int) ResUtils.dpToPx(60);


    /**
     * When the related-reports view reports no data, that view is removed from ll_content instead
     * of being hidden.
     */
    private OnDataChangeListener mReportDataChangeListener = new OnDataChangeListener() {
        @Override
        public void isEmpty(boolean empty) {
            if (empty) {
                LinearLayout layout = f(R.id.ll_content, LinearLayout.class);
                layout.removeView($(R.id.baike_rrv).getView());
            }
        }
    };

    /**
     * Same removal as the reports listener, for the praise view baike_edpv.
     */
    private OnDataChangeListener mLikeDataChangeListener = new OnDataChangeListener() {
        @Override
        public void isEmpty(boolean empty) {
            if (empty) {
                LinearLayout layout = f(R.id.ll_content, LinearLayout.class);
                layout.removeView($(R.id.baike_edpv).getView());
            }
        }
    };


    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.business_bossinbaike_fragment_chamber_entry_details;
    }

    @Override
    public void initLayout() {
        NavigationProxy navigationProxy = $(NavigationProxy.class);
        navigationProxy.setBackIcon(R.drawable.baike_ic_entry_detail_back);
        // Pushes both include_title and tv_baike down by the status bar height in pixels.
        $(R.id.include_title).marginTopPx(ResUtils.getStatusBarHeight());
        $(R.id.tv_baike).marginTopPx(ResUtils.getStatusBarHeight());
    }

    @Override
    public void initEvent() {
        setOnClickListener(R.id.include_my_entry, R.id.iv_back, R.id.tv_feedback);
        // View.setOnScrollChangeListener exists only from API 23, so on older devices the title
        // bar never changes on scroll and the title keeps the color set in onBind.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NestedScrollView view = f(R.id.csl, NestedScrollView.class);
            view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Example: at density 3, 60dp is 180px, so scrollY 200 gives a white bar with
                    // a black_222222 title, and scrollY 100 gives black_00000000 for both.
                    int y = Math.abs(scrollY);
                    $(R.id.ll_title).getView().setBackgroundColor(ResUtils.getColor(y > Title_Gradient_Distance ? R.color.white_FFFFFF : R.color.black_00000000));
                    // mDetailInfo is null until the arguments or the detail request supply it, so
                    // the title is only set once it is there.
                    if (mDetailInfo != null) {
                        setTitle(mDetailInfo.name, ResUtils.getColor(y > Title_Gradient_Distance ? R.color.black_222222 : R.color.black_00000000));
                    }
                }
            });
        }
        BaiKeRelatedReportsView baiKeRelatedReportsView = f(R.id.baike_rrv, BaiKeRelatedReportsView.class);
        baiKeRelatedReportsView.setDataChangeListener(mReportDataChangeListener);
        BaiKeEntryDetailsPraiseView baiKeEntryDetailsPraiseView = f(R.id.baike_edpv, BaiKeEntryDetailsPraiseView.class);
        baiKeEntryDetailsPraiseView.setDataChangeListener(mLikeDataChangeListener);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mEncyclopediaId = bundle.getLong(BaiKeIntent.Chamber_Id);
            mUniqueCode = bundle.getString(BaiKeIntent.Unique_Code);
            mDetailInfo = (BaikeEntryDetailInfo) bundle.getSerializable(BaiKeIntent.Entry_Detail);
        }
        // The page closes only when both are missing: an id of 0 and an empty or absent code
        // finish the activity before any view is set up or any request is sent.
        if (mEncyclopediaId == 0 && TextUtils.isEmpty(mUniqueCode)) {
            getActivity().finish();
            return;
        }
        f(R.id.baike_rrv, BaiKeRelatedReportsView.class).setTitleStyle(true);
        f(R.id.baike_edpv, BaiKeEntryDetailsPraiseView.class).setTitleStyle(true);
        // A nonzero id wins over the code: it drives the company and organization request and
        // becomes the target of the reports and praise views.
        if (mEncyclopediaId != 0) {
            BaiKePresenter baiKePresenter = $(BaiKePresenter.class);
            baiKePresenter.getCompanyAndOrganizationById(mEncyclopediaId);
            f(R.id.baike_rrv, BaiKeRelatedReportsView.class).setEntryId(mEncyclopediaId);
            f(R.id.baike_edpv, BaiKeEntryDetailsPraiseView.class).setTargetId(mEncyclopediaId + "");
        } else {
            BaiKePresenter baiKePresenter = $(BaiKePresenter.class);
            baiKePresenter.getCompanyAndAssociationByCode(mUniqueCode);
            f(R.id.baike_rrv, BaiKeRelatedReportsView.class).setUniqueCode(mUniqueCode);
            f(R.id.baike_edpv, BaiKeEntryDetailsPraiseView.class).setTargetId(mUniqueCode);
            $(R.id.include_my_entry).visible(false);
        }
        // A detail passed in the arguments is shown at once and no detail request is made;
        // otherwise onBind does the same filling when the response comes.
        if (mDetailInfo != null) {
            f(R.id.v_head, BaikeDetailHeadView.class).setEntryInfo(mDetailInfo);
            // The bottom view gets the detail's own id when the page was opened by code, else the
            // passed id; e.g. an id of 0 with detail id 42 gives "42".
            f(R.id.baike_edbv, BaikeEntryDetailsBottomView.class).setDetailsInfo(mDetailInfo, mEncyclopediaId == 0 ? mDetailInfo.id + "" : mEncyclopediaId + "");
            checkMyEntry();
        } else {
            if (mEncyclopediaId != 0) {
                BaiKePresenter baiKePresenter = $(BaiKePresenter.class);
                baiKePresenter.getEntryDetailById(mEncyclopediaId);
            } else {
                BaiKePresenter baiKePresenter = $(BaiKePresenter.class);
                baiKePresenter.getEntryDetailByCode(mUniqueCode);
            }

        }
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // Rechecks the button when the stored code changes, but only once the detail exists,
        // because checkMyEntry dereferences mDetailInfo.
        if (event.isIt(BaiKeEvent.Baike_My_Unique_Code_Update) && mDetailInfo != null) {
            checkMyEntry();
        }
    }

    /**
     * Can only hide the button, never show it: it hides it when the entry's unique code is
     * non-empty and equals the stored Baike_My_Entry value. mDetailInfo must not be null.
     */
    private void checkMyEntry() {
        if (!TextUtils.isEmpty(mDetailInfo.uniqueCode) && !TextUtils.isEmpty(MMKVManager.getString(BaikeKey.Baike_My_Entry)) &&
                mDetailInfo.uniqueCode.equals(MMKVManager.getString(BaikeKey.Baike_My_Entry))) {
            $(R.id.include_my_entry).visible(false);
        }
    }

    /**
     * One callback serves both request pairs, told apart by URL; failed responses change nothing
     * here, and every response is still passed to the base class.
     */
    @Override
    public boolean onBind(String url, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean isSuccess) {

        if (url.equals(BaikeApis.Get_Entry_Detail_By_Id) || url.equals(BaikeApis.Get_Entry_Detail_By_Code)) {
            if (isSuccess) {
                mDetailInfo = (BaikeEntryDetailInfo) data;
                f(R.id.v_head, BaikeDetailHeadView.class).setEntryInfo(mDetailInfo);
                f(R.id.baike_edbv, BaikeEntryDetailsBottomView.class).setDetailsInfo(mDetailInfo, mEncyclopediaId == 0 ? mDetailInfo.id + "" : mEncyclopediaId + "");
                checkMyEntry();
                // The title starts in black_00000000, like the unscrolled state, and keeps that
                // color until the next scroll event recolors it.
                setTitle(mDetailInfo.name, ResUtils.getColor(R.color.black_00000000));
            }
        }
        if (url.equals(BaikeApis.Get_Company_And_Organization_By_Id) || url.equals(BaikeApis.Get_Company_And_Association_By_Code)) {
            if (isSuccess) {
                mThirdInfo = (BaikeCompanyAndAssociationInfo) data;
                // Only the id-based response feeds the head view; the code-based one only affects
                // the base-info section.
                if (url.equals(BaikeApis.Get_Company_And_Organization_By_Id)) {
                    f(R.id.v_head, BaikeDetailHeadView.class).setThirdInfo(mThirdInfo);
                }
                // Only the first company in the list is shown; a null result, a null list or an
                // empty list hides the base-info view.
                if (mThirdInfo != null && mThirdInfo.companyInfoList != null && mThirdInfo.companyInfoList.size() > 0) {
                    f(R.id.baike_edbiv, BaiKeEntryDetailsBaseInfoView.class).setCompanyInfo(mThirdInfo.companyInfoList.get(0));
                    $(R.id.baike_edbiv).visible(true);
                } else {
                    $(R.id.baike_edbiv).visible(false);
                }

            }
        }
        return super.onBind(url, bind, bindInfo, data, response, isSuccess);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_feedback) {
            //反馈
            RouteManager.start("/kd_servicebaike/activity/BaikeContactUsActivity", this);
        } else if (v.getId() == R.id.iv_back) {
            getActivity().finish();
        } else if (v.getId() == R.id.include_my_entry) {
            // Logged-out users are sent to login first.
            if (BaikeManager.getInstance().getProxy().isLogin()) {
                // mUniqueCode now holds the stored my-entry code; if it is empty the user goes to
                // the contact page, otherwise to that entry's detail page.
                mUniqueCode = MMKVManager.getString(BaikeKey.Baike_My_Entry);
                if (TextUtils.isEmpty(mUniqueCode)) {
                    RouteManager.start("/kd_servicebaike/activity/BaikeContactUsActivity", getContext());
                } else {
                    BaiKeRouteUtils.goToBaikeDetailsActivity(getContext(), mUniqueCode);
                }
            } else {
                BaikeManager.getInstance().getProxy().goToLogin(getContext());
            }

        }
        // The base class still receives every click after the handling above.
        super.onClick(v);
    }

    /**
     * Finds tv_title inside include_title, then sets its text, makes it visible and applies the
     * color. It is called from onBind and from every scroll once the detail is known.
     */
    private void setTitle(String title, int color) {
        TextView tv_title = (TextView) $(R.id.include_title, R.id.tv_title).getView();
        tv_title.setText(title);
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setTextColor(color);
    }
}
