/*
 * Summary card for the chamber list. The base view supplies the title, image and list plumbing;
 * initLayout sets the chamber icon and title and shows the more arrow; setList feeds the
 * InterpersonalFriendAdapter. Only the first chamber is put into the adapter, while the title
 * carries the total count. Tapping a row opens the member list for that chamber's ckey and name.
 */
package net.vellarex.club.interpersonal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalInfo.JoinedChamberLstDTO;
import net.vellarex.club.commonorganization.utils.OrganizationRouteUtil;
import net.vellarex.club.interpersonal.R;
import net.vellarex.club.interpersonal.adapter.InterpersonalFriendAdapter;

public class InterpersonalChamberView extends InterpersonalBaseView {

    /**
     * Reused buffer handed to the adapter. The first setList creates it, and later calls clear it
     * instead of replacing it.
     */
    private List<JoinedChamberLstDTO> mList;

    public InterpersonalChamberView(Context context) {
        this(context, null);
    }

    public InterpersonalChamberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterpersonalChamberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout() {
        super.initLayout();
        setImage(R.drawable.common_ic_interpersonal_chamber)
                .setName(R.string.common_in_chamber)
                .showMore(true);
    }

    @Override
    public void initAdapterLayout() {
        getHolder().$(InterpersonalFriendAdapter.class)
                .layout(InterpersonalChamberItemView.class);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onClickItemView(int position, Object item, int itemViewType, View itemView, Object itemChild, View itemChildView) {
        if (item instanceof JoinedChamberLstDTO) {
            JoinedChamberLstDTO dto = (JoinedChamberLstDTO) item;
            OrganizationRouteUtil.goMemberListActivity(getContext(), dto.getCkey(), dto.getName());
        }
    }

    /**
     * Example: three chambers give a title formatted with 3, a hidden split line and an adapter
     * holding only the first chamber. A null or empty list keeps the plain title, shows the split
     * line and leaves the adapter empty.
     */
    public InterpersonalChamberView setList(List<JoinedChamberLstDTO> list) {
        Object name = R.string.common_in_chamber;
        if (mList == null) {
            mList = new ArrayList<>();
        } else {
            mList.clear();
        }
        if (list == null || list.isEmpty()) {
            showSpiltLine(true);
        } else {
            name = String.format(ResUtils.getString(R.string.common_in_chamber_format), list.size());
            showSpiltLine(false);
            mList.add(list.get(0));
        }
        setName(name);

        getHolder().$(InterpersonalFriendAdapter.class).setItems(mList);
        return this;
    }
}
