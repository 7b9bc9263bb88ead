/*
 * Offers a two-level industry picker in a screen-wide popup: a primary list on one side and the
 * selected primary's child list on the other. setIndustryData adds an unrestricted entry at the
 * top of the primary list and an all entry at the top of every child list, preselects the first
 * real primary and loads both adapters. A tap on a primary entry moves the choice flag and swaps
 * the secondary list. The unrestricted entry, or any tap in the secondary list, reports the pair
 * to the listener and closes the popup. Both click handlers share the stored positions, the
 * current child list and the chosen primary item.
 */
package net.vellarex.club.policysubsidies.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appbase.window.BasePopUpWindow;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commonpolicysubsidies.bean.PolicySubsidiesIndustryInfo;
import net.vellarex.club.policysubsidies.R;
import net.vellarex.club.policysubsidies.listener.PolicySubsidiesChoiceIndustryListener;
import net.vellarex.club.policysubsidies.widget.PolicySubsidiesIndustryPrimaryView;
import net.vellarex.club.policysubsidies.widget.PolicySubsidiesIndustrySecondaryView;

public class PolicySubsidiesIndustryPopupWindows extends BasePopUpWindow<CommonHolder>
        implements View.OnClickListener {

    private final String Primary = "Primary";
    /**
     * Tag that tells the secondary list's adapter apart from the untagged primary adapter.
     */
    private final String Secondary = "Secondary";
    private PolicySubsidiesChoiceIndustryListener mChoiceIndustryListener;
    /**
     * Index of the selected primary entry, moved to 1 by setIndustryData whenever real data is
     * present.
     */
    private Integer mPrimarPosition = 0;
    /**
     * The value -1 means no secondary entry is chosen in the current child list.
     */
    private Integer mSecondaryPosition = -1;
    private List<PolicySubsidiesIndustryInfo> mIndustryInfos;
    /**
     * The child list now shown in the secondary list; the secondary listener indexes into it.
     */
    private List<PolicySubsidiesIndustryInfo> mIndustryChild;
    private PolicySubsidiesIndustryInfo mPrimaryIndustryInfo;

    public PolicySubsidiesIndustryPopupWindows(Context context) {
        super(context);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return R.layout.policysubsidies_popupwindows_industry;
    }

    @Override
    public void initLayout() {
        // Touches outside the window are not used for dismissal; the full-screen background view
        // v_bg closes it through onClick instead.
        this.setOutsideTouchable(false);
        this.setWidth(ResUtils.getScreenWidth());
        // The untagged CommonAdapter serves the primary list, and the one tagged Secondary serves
        // the child list, each with its own item view class.
        $(R.id.rv_primary).linearManager(true)
                .adapter($(CommonAdapter.class));

        $(CommonAdapter.class).layout(PolicySubsidiesIndustryPrimaryView.class);

        $(R.id.rv_secondary).linearManager(true)
                .adapter($(CommonAdapter.class, Secondary));

        $(CommonAdapter.class, Secondary).layout(PolicySubsidiesIndustrySecondaryView.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // The background view is looked up through the holder directly and is the only view routed
        // to onClick.
        getHolder().$(R.id.v_bg).listener(this);

        $(CommonAdapter.class).setOnItemListeners();
        $(CommonAdapter.class).setOnAdapterListener(mPrimaryItemListener);

        $(CommonAdapter.class, Secondary).setOnItemListeners();
        $(CommonAdapter.class, Secondary).setOnAdapterListener(mSecondaryItemListener);
    }

    /**
     * Clears the previously chosen primary entry, resets the choice flags of the new primary's
     * children and marks the new primary as chosen. For example, with entry 1 chosen and a tap on
     * entry 3, entry 1 is unset, entry 3's children are all unset and entry 3 is set.
     */
    private OnAdapterListener mPrimaryItemListener = new OnAdapterListener() {
        @Override
        public void onClickItemView(int position, Object bean, int viewType, View itemView, Object adapter, View listView) {
            LogUtils.d("ssss", " " + mPrimarPosition + "  " + position);
            int prePosition = mPrimarPosition;
            mPrimarPosition = position;
            mIndustryInfos.get(prePosition).setChoic(false);

            if (mIndustryInfos.get(mPrimarPosition).getChild() != null) {
                for (PolicySubsidiesIndustryInfo info : mIndustryInfos.get(mPrimarPosition).getChild()) {
                    info.setChoic(false);
                }
            }
            mIndustryInfos.get(mPrimarPosition).setChoic(true);
            $(CommonAdapter.class).notifyDataSetChanged();

            // The old secondary index belongs to the previous child list, so it is dropped before
            // the list is replaced.
            mSecondaryPosition = -1;

            mPrimaryIndustryInfo = mIndustryInfos.get(mPrimarPosition);
            mIndustryChild = mIndustryInfos.get(mPrimarPosition).getChild();

            $(CommonAdapter.class, Secondary).clear();
            $(CommonAdapter.class, Secondary).setItems(mIndustryChild);

            // Position 0 is the unrestricted entry inserted by setIndustryData, so it is reported
            // with no child and closes the popup at once. A tap on any other primary entry only
            // swaps the secondary list.
            if (position == 0 && mChoiceIndustryListener != null) {
                mChoiceIndustryListener.choiceIndustry(mPrimaryIndustryInfo, null);
                dismiss();
            }
        }

        @Override
        public void onClickItemChildView(int position, Object bean, int viewType, View childView, Object adapter, View listView) {

        }
    };

    /**
     * On the first pick after a primary change there is no earlier child to unset. After that, the
     * earlier index is cleared before the new one is marked.
     */
    private OnAdapterListener mSecondaryItemListener = new OnAdapterListener() {
        @Override
        public void onClickItemView(int position, Object bean, int viewType, View itemView, Object adapter, View listView) {
            if (mSecondaryPosition == -1) {
                mSecondaryPosition = position;
            } else {
                int prePosition = mSecondaryPosition;
                mSecondaryPosition = position;
                mIndustryChild.get(prePosition).setChoic(false);
            }

            mIndustryChild.get(mSecondaryPosition).setChoic(true);
            $(CommonAdapter.class, Secondary).notifyDataSetChanged();

            if (mChoiceIndustryListener != null) {
                // Reports the chosen primary together with the tapped child, where child 0 is the
                // all entry added by setIndustryData.
                mChoiceIndustryListener.choiceIndustry(mPrimaryIndustryInfo, mIndustryChild.get(mSecondaryPosition));
            }
            // The popup closes after any secondary tap, whether or not a listener is set.
            dismiss();
        }

        @Override
        public void onClickItemChildView(int position, Object bean, int viewType, View childView, Object adapter, View listView) {

        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.v_bg == id) {
            dismiss();
        }
    }

    public void setChoiceIndustryListener(PolicySubsidiesChoiceIndustryListener choiceIndustryListener) {
        mChoiceIndustryListener = choiceIndustryListener;
    }

    /**
     * Changes the caller's list in place by inserting the placeholders, so each call on the same
     * list adds them again. A null list leaves everything untouched.
     */
    public void setIndustryData(List<PolicySubsidiesIndustryInfo> industryInfos) {
        mIndustryInfos = industryInfos;
        if (mIndustryInfos != null) {
            PolicySubsidiesIndustryInfo all = new PolicySubsidiesIndustryInfo();
            all.setLbmc("不限");
            mIndustryInfos.add(0, all);

            for (int i = 0; i < mIndustryInfos.size(); i++) {
                if (mIndustryInfos.get(i).getChild() != null) {
                    PolicySubsidiesIndustryInfo childAll = new PolicySubsidiesIndustryInfo();
                    childAll.setLbmc(ResUtils.getString(R.string.common_all));
                    // Only primaries that already have a child list get an all entry; a null child
                    // list stays null.
                    mIndustryInfos.get(i).getChild().add(0, childAll);
                }
            }

            // A size above 1 means the caller gave at least one real entry. An empty input leaves
            // just the placeholder, and both adapters stay empty.
            if (mIndustryInfos.size() > 1) {
                mIndustryChild = mIndustryInfos.get(1).getChild();
                // The first real primary, at index 1 after the insertion, starts out selected, and
                // its child list fills the secondary adapter.
                mIndustryInfos.get(1).setChoic(true);
                mPrimarPosition = 1;
                mPrimaryIndustryInfo = mIndustryInfos.get(1);

                $(CommonAdapter.class).addItems(mIndustryInfos);
                $(CommonAdapter.class, Secondary).addItems(mIndustryChild);
            }
        }
    }
}
