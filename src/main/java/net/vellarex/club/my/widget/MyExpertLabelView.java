/*
 * Shows an expert's labels as a wrapping list inside the section frame from MyBaseView, with an
 * "all" link to a full labels screen. initLayout styles the header, attaches a flexbox layout
 * manager and creates the adapter through initAdapterLayout. setMyExpertDetailInfo then either
 * hides the whole view or fills the header texts, list margins and label items. The adapter is
 * created during layout setup, so setMyExpertDetailInfo relies on initLayout having already run.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.commonmy.bean.MyExpertDetailInfo;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonysh.manager.CommonFlexboxLayoutManager;
import net.vellarex.club.my.R;

/**
 * 个人主页 - 专家标签
 */
public class MyExpertLabelView extends MyBaseView implements IView<WidgetHolder> {

    public MyExpertLabelView(Context context) {
        super(context);
    }

    public MyExpertLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyExpertLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout() {
        // The header shows no image and uses a bold name.
        showImage(false).setNameBold();
        CommonFlexboxLayoutManager layoutManager = new CommonFlexboxLayoutManager(getContext(), 1);
        getHolder().<CommonHolder>$(R.id.rv).layoutManager(layoutManager);
        initAdapterLayout();
    }

    @Override
    public void initAdapterLayout() {
        mLabelsAdapter = createLabelsAdapter();
        mLabelsAdapter.layout(R.layout.my_recycle_item_personal_homepage_label);
        getHolder().<CommonHolder>$(R.id.rv).adapter(mLabelsAdapter);
    }

    @Override
    protected void onMore() {
        // Passes the detail last given to setMyExpertDetailInfo, which is still null if none has
        // been set.
        MyRouteUtils.goMyExpertLabelsActivity(getContext(), detailInfo, 5);
    }

    private MyExpertDetailInfo detailInfo;

    public void setMyExpertDetailInfo(MyExpertDetailInfo detailInfo) {
        this.detailInfo = detailInfo;
        // A null detail hides the view and returns before the adapter is touched, so earlier
        // labels remain in the adapter but are not seen.
        setVisibility(detailInfo == null ? GONE : VISIBLE);
        if (detailInfo == null) {
            return;
        }
        showAll(true);
        setName(R.string.my_expert_label);
        setAll(R.string.common_all);
        // The list's top and left margins are set in dp on each call with data, not only once at
        // layout time.
        getHolder().<CommonHolder>$(R.id.rv).marginTopDp(15);
        getHolder().<CommonHolder>$(R.id.rv).marginLeftDp(16);
        mLabelsAdapter.putItems(true, detailInfo.getLabels());
    }

    private CommonAdapter<MyExpertDetailInfo.Label> mLabelsAdapter;

    public CommonAdapter<MyExpertDetailInfo.Label> createLabelsAdapter() {
        return new CommonAdapter<MyExpertDetailInfo.Label>() {
            @Override
            public void bindView(CommonHolder holder, int pos, View itemView, int type, MyExpertDetailInfo.Label label) {
                ((TextView) itemView).setText(label.getLabel());
            }
        };
    }
}
