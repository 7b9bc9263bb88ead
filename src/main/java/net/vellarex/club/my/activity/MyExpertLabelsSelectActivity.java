/*
 * Lets the user pick labels for an expert detail record received through the intent and hands the
 * edited record back to the caller. On start it reads the edit type and the detail record, derives
 * the labels already chosen, then asks the presenter for label groups. When the groups arrive, the
 * earlier choice is synced into them before they fill the list. Confirm reads the selection back
 * from that same group list, writes it into the detail record for the same edit type, and finishes
 * with a result. Cancel only calls finish, with no setResult call here.
 */
package net.vellarex.club.my.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleOnNetWorkCallback;
import net.kd.basenetwork.bean.Response;
import net.vellarex.club.commonmy.bean.MyExpertDetailInfo;
import net.vellarex.club.commonmy.bean.MyLabelGroupInfo;
import net.vellarex.club.commonmy.intent.MyIntent;
import net.vellarex.club.commonmy.presenter.MyPresenter;
import net.vellarex.club.my.R;
import net.vellarex.club.my.utils.MyDataUtils;
import net.vellarex.club.my.widget.MyLabelGroupsView;

public class MyExpertLabelsSelectActivity extends BaseActivity<CommonHolder> {
    protected MyExpertDetailInfo detailInfo;
    protected int editType;
    protected List<MyLabelGroupInfo> labelGroupLists;
    protected List<MyLabelGroupInfo.LabelVOS> selLabelList;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return R.layout.my_activity_expert_labels_select;
    }

    @Override
    public void initLayout() {
        // Every adapter row is drawn by MyLabelGroupsView; the layout is registered before the
        // adapter is attached to the list.
        $(CommonAdapter.class).layout(MyLabelGroupsView.class);

        CommonHolder commonHolder = $(R.id.rv_label_group).linearManager(true);
        commonHolder.adapter($(CommonAdapter.class));
    }

    @Override
    public void initEvent() {
        $(R.id.tv_cancel).listener((View.OnClickListener) click -> finish());
        $(R.id.tv_confirm).listener((View.OnClickListener) click -> saveSelected());
    }

    @Override
    public void initData() {
        // Defaults to 0 when the extra is absent; the same value is used both to read the current
        // labels and to write them back in saveSelected.
        editType = getIntent().getIntExtra(MyIntent.Expert_Edit_Type, 0);

        detailInfo = (MyExpertDetailInfo) getIntent().getSerializableExtra(MyIntent.Expert_Detail_Info);
        selLabelList = MyDataUtils.filterLabelsFromExpertDetailInfo(detailInfo, editType);

        getLabelGroupList();
    }

    private void getLabelGroupList() {
        // Only onSuccess is overridden, so on a failed request labelGroupLists stays unset and
        // nothing is shown.
        $(MyPresenter.class).getLabelGroupList(3, new SimpleOnNetWorkCallback() {
            @Override
            public void onSuccess(String api, Object objects, Response<?> httpResponse) {
                // Any payload that is not a List becomes an empty list, so the sync and display
                // steps still run.
                labelGroupLists = objects instanceof List ? ((List<MyLabelGroupInfo>) objects) : new ArrayList<>();

                // Marks the groups' labels as selected where they match selLabelList, so the rows
                // open with the earlier choice.
                labelGroupLists = MyDataUtils.syncLabelSelectedOfExpertDetailInfo(labelGroupLists, selLabelList);

                $(CommonAdapter.class).putItems(true, labelGroupLists);
            }
        });
    }

    private void saveSelected() {
        // The selection comes from labelGroupLists, the same objects handed to the adapter, rather
        // than from selLabelList.
        List<MyLabelGroupInfo.LabelVOS> filter = MyDataUtils.filterLabelSelectedIds(labelGroupLists);
        MyDataUtils.updateLabelsOfExpertDetailInfo(detailInfo, filter, editType);

        Intent intent = new Intent();

        intent.putExtra(MyIntent.Expert_Detail_Info, detailInfo);
        intent.putExtra(MyIntent.Expert_Edit_Type, editType);

        // -1 is the value of Activity.RESULT_OK; both extras go back so the caller knows which
        // label set was edited.
        setResult(-1, intent);

        finish();
    }
}
