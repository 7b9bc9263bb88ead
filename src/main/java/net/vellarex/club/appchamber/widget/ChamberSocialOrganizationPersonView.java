/*
 * A search-result section widget that lists the people in one directory result, with a check-more
 * link. bindView clears the ll_person container and inflates one chamber_item_person row per
 * ListDTO, filling in the avatar or name initial, name, position and organization name. Clicks go
 * to the hosting ChamberSocialOrganizationDirectorySearchActivity: check-more calls
 * changeRadioGroup, and tapping an organization name calls deal with that row's entry. The view
 * therefore needs its Context to be that activity.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baselog.LogUtils;
import net.kd.baseview.IView;
import net.kd.libraryglide.GlideUtils;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.activity.ChamberSocialOrganizationDirectorySearchActivity;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationDirectoryInfo;

public class ChamberSocialOrganizationPersonView extends RelativeLayout implements IView<WidgetHolder>, IBindView<ChamberSocialOrganizationDirectoryInfo, CommonHolder> {
    private final WidgetHolder mHolder = getHolder();

    public ChamberSocialOrganizationPersonView(Context context) {
        this(context, null);
    }

    public ChamberSocialOrganizationPersonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChamberSocialOrganizationPersonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_social_organization_person, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        // The listener is attached once during init, so it survives rebinds; the Context is cast
        // when the click happens, not at construction.
        mHolder.f(R.id.ll_check_more).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ChamberSocialOrganizationDirectorySearchActivity) getContext()).changeRadioGroup();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, ChamberSocialOrganizationDirectoryInfo info) {
        final List<ChamberSocialOrganizationDirectoryInfo.ListDTO> list = info.getList();
        // Three or more entries reveal the check-more link; a list of two, for example, hides it.
        if (list.size() >= 3) {
            LogUtils.d("ll_check_more", "--->" + list.size());
            mHolder.$(R.id.ll_check_more).visible(true);
        } else {
            LogUtils.d("ll_check_more", "--->");
            mHolder.$(R.id.ll_check_more).visible(false);
        }
        // Clearing first stops rows from piling up when the same view is bound again with a new
        // list.
        mHolder.f(R.id.ll_person, LinearLayout.class).removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            View itemHolder = View.inflate(getContext(), R.layout.chamber_item_person, null);
            final ImageView iv_head = itemHolder.findViewById(R.id.iv_head);
            final TextView tv_name = itemHolder.findViewById(R.id.tv_name);
            final TextView tv_position = itemHolder.findViewById(R.id.tv_position);
            final TextView tv_chamber_name = itemHolder.findViewById(R.id.tv_chamber_name);
            final TextView tv_head = itemHolder.findViewById(R.id.tv_head);

            // A final copy of the loop index lets the click listener below look up the entry it
            // was built for.
            final int finalI = i;
            if (net.vellarex.club.commonysh.utils.TextUtils.isNull(list.get(i).getPersonnelAvatar())) {
                // Without an avatar, show the last character of the name instead
                tv_head.setVisibility(View.VISIBLE);
                iv_head.setVisibility(View.GONE);
                // An empty or null personnel name leaves the head text blank, since substring(length - 1) needs
                // at least one character.
                final String personnelName = list.get(i).getPersonnelName();
                tv_head.setText(personnelName == null || personnelName.isEmpty() ? "" : personnelName.substring(personnelName.length() - 1));
            } else {
                tv_head.setVisibility(View.GONE);
                iv_head.setVisibility(View.VISIBLE);
                // Only this branch loads an image; the initial-letter branch leaves iv_head gone.
                GlideUtils.displayImage(getContext(), list.get(i).getPersonnelAvatar(), iv_head);
            }

            tv_name.setText(list.get(i).getPersonnelName());
            tv_position.setText(list.get(i).getPosition());
            tv_chamber_name.setText(list.get(i).getChamberName());
            // Each row's listener captures the list and its own index, so tapping the organization
            // name in row 2 passes list.get(2) to deal.
            tv_chamber_name.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ChamberSocialOrganizationDirectorySearchActivity) getContext()).deal(list.get(finalI));
                }
            });
            // Inserting at index 0 reverses the order on screen: a list of A, B, C is displayed as
            // C, B, A.
            mHolder.f(R.id.ll_person, LinearLayout.class).addView(itemHolder, 0);
        }
    }


}
