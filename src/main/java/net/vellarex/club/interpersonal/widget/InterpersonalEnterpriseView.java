/*
 * The "my enterprise" section built on InterpersonalBaseView. initLayout sets the icon and title,
 * and initAdapterLayout makes InterpersonalFriendAdapter rows use InterpersonalEnterpriseItemView.
 * setList shows only the first identity, puts the count in the title, and shows "more" and the
 * arrow when there is more than one. Tapping a row opens the enterprise contact page for that
 * identity.
 */
package net.vellarex.club.interpersonal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalInfo;
import net.vellarex.club.commoninterpersonal.utils.InterpersonalRouteUtil;
import net.vellarex.club.interpersonal.R;
import net.vellarex.club.interpersonal.adapter.InterpersonalFriendAdapter;

public class InterpersonalEnterpriseView extends InterpersonalBaseView {
    /**
     * Reused across setList calls and cleared each time; it holds at most one identity, the first
     * one given.
     */
    private List<InterpersonalInfo.UserIdentityVOSDTO> mList;

    public InterpersonalEnterpriseView(@NonNull Context context) {
        this(context, null);
    }

    public InterpersonalEnterpriseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterpersonalEnterpriseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout() {
        super.initLayout();
        setImage(R.drawable.common_ic_enterprise)
                .setName(R.string.common_my_enterprise);
    }

    @Override
    public void initAdapterLayout() {
        getHolder().$(InterpersonalFriendAdapter.class)
                .layout(InterpersonalEnterpriseItemView.class);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onClickItemView(int position, Object item, int clickStatus, View parentView, Object adapter, View view) {
        // Rows that are not enterprise identities are ignored.
        if (!(item instanceof InterpersonalInfo.UserIdentityVOSDTO)) {
            return;
        }
        InterpersonalInfo.UserIdentityVOSDTO usdto = (InterpersonalInfo.UserIdentityVOSDTO) item;
        InterpersonalRouteUtil.goInterpersonalEnterpriseContact(getContext(), usdto);
    }

    public InterpersonalEnterpriseView setList(List<InterpersonalInfo.UserIdentityVOSDTO> list) {
        // Holds the plain title resource id, or the formatted String when identities exist;
        // setName is given either one.
        Object strRes = R.string.common_my_enterprise;

        if (mList == null) {
            mList = new ArrayList<>();
        } else {
            mList.clear();
        }

        boolean showMore = false;
        // For example, a list of 3 gives a title formatted with 3, turns on "more" and the arrow,
        // hides the split line, and keeps only the first item. A null or empty list keeps the
        // plain title, shows the split line, and gives the adapter an empty list.
        if (list != null && !list.isEmpty()) {
            int size = list.size();
            strRes = String.format(ResUtils.getString(R.string.common_my_enterprise_format), size);
            showMore = size > 1;
            showSpiltLine(false);
            mList.add(list.get(0));
        } else {
            showSpiltLine(true);
        }
        setName(strRes);

        showMore(showMore)
                .showArrow(showMore);

        getHolder().$(InterpersonalFriendAdapter.class)
                .setItems(mList);

        return this;
    }

}
