/*
 * Shows an expert's industry experience and case projects read-only, using the record passed in
 * the intent. Both views receive the record with every boolean flag false and every index -1.
 * Their expand-all control, arrow and split line are hidden. When the extra is missing, nothing is
 * bound, and initData and initEvent add no behaviour.
 */
package net.vellarex.club.my.activity;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.commonmy.bean.MyExpertDetailInfo;
import net.vellarex.club.commonmy.intent.MyIntent;
import net.vellarex.club.my.R;
import net.vellarex.club.my.widget.MyExpertCaseShowView;
import net.vellarex.club.my.widget.MyExpertIndustryExpView;

public class MyExpertIndustryExpActivity extends BaseActivity<CommonHolder> {

    protected MyExpertDetailInfo detailInfo;

    protected MyExpertIndustryExpView industryExpView;
    protected MyExpertCaseShowView caseShowView;

    @Override
    public Object initRootView(LayoutInflater inflater,
            ViewGroup decoVesw) {
        return R.layout.my_activity_expert_industry_exp;
    }

    @Override
    public void initLayout() {
        detailInfo = (MyExpertDetailInfo) getIntent().getSerializableExtra(MyIntent.Expert_Detail_Info);
        // Without a record, neither view is looked up or filled, so the layout stays as inflated.
        if (detailInfo == null) {
            return;
        }

        initIndustryExpView();
        initCaseProjectView();
    }

    private void initIndustryExpView() {
        industryExpView = findViewById(R.id.miev_industry_exp);
        industryExpView.setMyExpertDetailInfo(detailInfo, false, false, false, -1);
        // Each show call returns the view itself, which lets the three display settings chain.
        industryExpView.showAll(false).showArrow(false).showSpiltLine(false);
    }

    private void initCaseProjectView() {
        caseShowView = findViewById(R.id.mcsv_case_show);
        caseShowView.setMyExpertDetailInfo(detailInfo, false, false, -1, -1);
        // Uses the same hidden display settings as the industry view, so the two sections look
        // alike.
        caseShowView.showAll(false).showArrow(false).showSpiltLine(false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }
}
