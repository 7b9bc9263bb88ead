/*
 * Walks the user through three label questions, one grid of options per step, then saves the three
 * chosen option ids and moves on to the identity list. setOptions shows a step's question and
 * either reuses that step's cached options or requests them. onBind fills the cache slot named by
 * mRequestLabel. A tap on an option records its position and advances mCurrLabel, then either
 * loads the next step or, after the last step, sends the save request. Back moves down one step
 * without forcing a refetch, and skip leaves without saving.
 */
package net.vellarex.club.appuser.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.StatusBarProxy;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.appuser.R;
import net.vellarex.club.appuser.widget.UserLabelIndicatorView;
import net.vellarex.club.appuser.widget.UserLabelItemView;
import net.vellarex.club.commonuser.bean.SaveUserLabelInfo;
import net.vellarex.club.commonuser.bean.UserLabelInfo;
import net.vellarex.club.commonuser.presenter.UserPresenter;
import net.vellarex.club.commonuser.utils.UserRouteUtils;
import net.vellarex.club.commonwidget.GridSpacingItemDecoration;

public class UserIdentityLabelActivity extends BaseActivity<CommonHolder> {

    /**
     * Question text for each step, indexed by mCurrLabel; it must have the same length as
     * mLabelNameList and the two per-step arrays below, which is three.
     */
    private static final int[] mLabelQuestions = new int[]{
            R.string.user_label_question_1, R.string.user_label_question_2,
            R.string.user_label_question_3
    };

    /**
     * Keys sent with each step's options request; the length of this array is the step count that
     * ends the flow in onClickItemView.
     */
    private static final String[] mLabelNameList = new String[]{"1", "2", "3"};

    private static final String Background_Url = "https://cdn.example/prod/activityApply/user_ic_label_bg.png";

    /**
     * Options cached for each step. A null slot means no reply has arrived for that step yet, and
     * taps on items are ignored while the current slot is null.
     */
    private final List<UserLabelInfo>[] mLabelList = new List[3];

    /**
     * Adapter position chosen at each step, or -1 until the user picks one; at the end each
     * position is used to look up that step's chosen id.
     */
    private final int[] mLabelSelectIds = new int[]{-1, -1, -1};

    private int mCurrLabel;

    /**
     * Step that the outstanding options request belongs to, so the reply lands in the right slot
     * even if the user has moved on.
     */
    private int mRequestLabel;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.user_activity_identity_label;
    }

    @Override
    public void initLayout() {
        $(StatusBarProxy.class).setMarginTop(f(R.id.view_status), ResUtils.getColor(android.R.color.transparent));
        mCurrLabel = 0;
        $(R.id.iv_service_bottom_second_bg).image(Background_Url);
        f(R.id.uliv, UserLabelIndicatorView.class).setTotalLength(mLabelNameList.length);

        // Two-column grid with 23dp spacing between items.
        $(R.id.rv).gridManager(true, 2).adapter($(CommonAdapter.class));
        $(R.id.rv).addItemDecoration(new GridSpacingItemDecoration(2, (int) ResUtils.dpToPx(23), false));
        $(CommonAdapter.class).layout(UserLabelItemView.class);
    }

    @Override
    public void initEvent() {
        setOnClickListener(
                R.id.iv_back,
                R.id.tv_skip
        );
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {
        setOptions(mCurrLabel, true);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.iv_back == id) {
            // On the first step, back leaves the screen. Otherwise it shows the previous step from
            // its cache, requesting options only if that slot is still empty.
            if (mCurrLabel <= 0) {
                finish();
            } else {
                mCurrLabel--;
                setOptions(mCurrLabel, false);
            }
        } else if (R.id.tv_skip == id) {
            gotoUserIdentityActivity();
        }
    }

    private void gotoUserIdentityActivity() {
        UserRouteUtils.goUserIdentityListActivity(this);
        finish();
    }

    @Override
    public boolean onBind(String tag, Object bind, NetWorkBindInfo<?> info, Object data, Object response, boolean success) {
        if ("Get_User_Label_Options".equals(tag)) {
            if (data instanceof List) {
                // Stores the reply under the step it was requested for, and shows it only if
                // that step is still current.
                mLabelList[mRequestLabel] = (List<UserLabelInfo>) data;
                if (mRequestLabel == mCurrLabel) {
                    $(CommonAdapter.class).setItems((List<UserLabelInfo>) data);
                }
            }
        }
        return super.onBind(tag, bind, info, data, response, success);
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        if (item instanceof UserLabelInfo) {
            // Ignores taps until the current step's options have arrived, because the slot is
            // cleared while a request is pending.
            if (mLabelList[mCurrLabel] == null) {
                return;
            }
            UserLabelInfo info = (UserLabelInfo) item;
            // Clears the mark on the step's earlier choice when it differs from this tap, so only
            // one option per step stays selected.
            if (mLabelSelectIds[mCurrLabel] != -1) {
                if (mLabelSelectIds[mCurrLabel] != position) {
                    ((UserLabelInfo) $(CommonAdapter.class).getItem(mLabelSelectIds[mCurrLabel])).isSelect = false;
                    $(CommonAdapter.class).notifyItemChanged(mLabelSelectIds[mCurrLabel]);
                }
            }
            info.isSelect = true;
            mLabelSelectIds[mCurrLabel] = position;
            $(CommonAdapter.class).notifyItemChanged(position);

            // Example: a tap on the third step raises mCurrLabel from 2 to 3, which equals the
            // step count, so the three chosen ids are sent in step order and the screen is left.
            // On earlier steps the next step's options are requested instead.
            mCurrLabel++;
            if (mCurrLabel >= mLabelNameList.length) {
                List<String> params=new ArrayList<>();
                for (int i = 0; i < mLabelNameList.length; i++) {
                    params.add(mLabelList[i].get(mLabelSelectIds[i]).id);
                }
                $(UserPresenter.class).saveUserLabel(new SaveUserLabelInfo(params));
                gotoUserIdentityActivity();
            } else {
                setOptions(mCurrLabel, true);
            }
        }
    }

    private void setOptions(int index, boolean isRequest) {
        $(R.id.tv_question).text(mLabelQuestions[index]);
        f(R.id.uliv, UserLabelIndicatorView.class).setCurrIndex(index);
        // When isRequest is true the options are always refetched, so moving forward reloads a
        // step even if it was cached. The back path passes false to reuse the cache.
        if (mLabelList[index] == null || isRequest) {
            String labelDcard = "";
            // Only the second step's request depends on an earlier answer, passing the id chosen
            // at the first step; the other steps pass an empty string.
            if (index == 1) {
                labelDcard = mLabelList[index - 1].get(mLabelSelectIds[index - 1]).id;
            }
            // Clearing the slot blocks option taps until the reply arrives, and mRequestLabel
            // tells onBind which slot to fill.
            mLabelList[index] = null;
            mRequestLabel = index;
            $(UserPresenter.class).getUserLabelOptions(mLabelNameList[index], labelDcard);
        } else {
            $(CommonAdapter.class).setItems(mLabelList[index]);
        }
    }
}
