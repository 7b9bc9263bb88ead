/*
 * Lets the user pick one of several poster templates in a two-column grid, then opens the
 * share-poster dialog with that choice. initData builds one PosterTemplateBean per entry of the
 * template-name string array, pairing entry i with drawable resList[i] and type i, and preselects
 * the first entry. An item click moves the single selection flag and records that item's type in
 * mSelectType. Submit closes this dialog and passes the share data stored by setShareData,
 * together with that type, to ActivitySharePosterDialog.
 */
package net.vellarex.club.activity.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.widget.ActivityPosterTemplateItemView;
import net.vellarex.club.commonactivity.bean.ActivityShareQrCodeInfo;
import net.vellarex.club.commonactivity.bean.PosterTemplateBean;
import net.vellarex.club.commonwidget.GridSpacingItemDecoration;

public class ActivityPosterTemplateDialog extends BaseDialog<CommonHolder> {

    private static final int Span_Count_2 = 2;
    /**
     * Template pictures indexed by type. The name array must have no more entries than this array,
     * because initData reads resList[i] for every name.
     */
    private int[] resList = new int[]{
            R.drawable.activity_ic_poster_template_default,
            R.drawable.activity_ic_poster_template_party_building,
            R.drawable.activity_ic_poster_template_quality,
            R.drawable.activity_ic_poster_template_green
    };
    /**
     * Type of the selected template. It starts at 0, which matches the first item that initData
     * marks selected, so submitting without any click uses template 0.
     */
    private int mSelectType;
    private String[] titles;
    /**
     * Share data handed on unchanged to the poster dialog on submit; it stays null if setShareData
     * was never called.
     */
    private ActivityShareQrCodeInfo activityShareQrCodeInfo;

    public ActivityPosterTemplateDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        return R.layout.activity_dialog_poster_template;
    }

    @Override
    public void initLayout() {
        $(R.id.rv_template_list)
                .gridManager(true, Span_Count_2)
                .adapter($(CommonAdapter.class))
                .addItemDecoration(new GridSpacingItemDecoration(Span_Count_2, (int) ResUtils.dpToPx(16), true));
        $(CommonAdapter.class).layout(ActivityPosterTemplateItemView.class);
    }

    @Override
    public void initEvent() {
        $(R.id.iv_template_close).listener(this);
        $(R.id.tv_submit).listener(this);
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {
        String[] names = ResUtils.getStringArray(R.array.activity_poster_template_names);
        List<PosterTemplateBean> items = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            PosterTemplateBean info = new PosterTemplateBean();
            // Only index 0 starts selected, which keeps the flags consistent with the initial
            // mSelectType of 0.
            info.setSelect(i == 0);
            info.setName(names[i]);
            info.setResId(resList[i]);
            info.setType(i);
            items.add(info);
        }
        $(CommonAdapter.class).addItems(items);
    }

    public ActivityPosterTemplateDialog setShareData(ActivityShareQrCodeInfo info){
        activityShareQrCodeInfo = info;
        return this;
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemView(position, item, viewType, itemView, adapter, listView);
        if (position >= 0) {
            List<PosterTemplateBean> items = (List) $(CommonAdapter.class).getItems();
            if(items != null && items.size() > 0){
                // Clears every flag except the clicked one, so exactly one item stays selected.
                // For example, clicking position 2 of 4 leaves only item 2 true.
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setSelect(position == i);
                }
            }
            mSelectType = items.get(position).getType();
            // Rebinds all cells so the changed selection flags are redrawn.
            $(CommonAdapter.class).notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (R.id.iv_template_close == v.getId()) {
            dismiss();
        }
        if (R.id.tv_submit == v.getId()) {
            // This dialog is dismissed first, and then the poster dialog is built with the stored
            // share data and the selected type.
            dismiss();
            $(ActivitySharePosterDialog.class)
                    .initView(activityShareQrCodeInfo,mSelectType)
                    .show();
        }
    }
}
