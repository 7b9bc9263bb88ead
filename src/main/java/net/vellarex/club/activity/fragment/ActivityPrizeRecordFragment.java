/*
 * Shows prize-record rows in a vertical list, each drawn by ActivityPrizeRecordItemView. Rows come
 * either from a serialized list in the fragment arguments at initData or from an
 * "Activity_Winning_Record" result. Whichever arrives last replaces the adapter's items.
 */
package net.vellarex.club.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.widget.ActivityPrizeRecordItemView;
import net.vellarex.club.commonactivity.intent.ActivityIntents;

public class ActivityPrizeRecordFragment extends BaseFragment<CommonHolder> {

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return R.layout.activity_fragment_prize_record;
    }

    @Override
    public void initLayout() {
        $(R.id.rv_prize_list).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(ActivityPrizeRecordItemView.class);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null){
            // The list is read as a Serializable under the Activity_Prize_Record key; without
            // arguments the list stays empty until a result arrives.
            List items = (List)bundle.getSerializable(ActivityIntents.Activity_Prize_Record);
            $(CommonAdapter.class).setItems(items);
        }

    }

    @Override
    public boolean onBind(String what, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean isOk) {
        // A winning-record result replaces all rows, and results that are not lists are ignored.
        if ("Activity_Winning_Record".equals(what)){
            if (data instanceof List){
                List infos = (List)data;
                $(CommonAdapter.class).setItems(infos);
            }
        }
        return super.onBind(what, bind, bindInfo, data, response, isOk);
    }

}
