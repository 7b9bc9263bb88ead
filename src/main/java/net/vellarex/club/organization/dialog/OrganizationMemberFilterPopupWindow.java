/*
 * A full-width popup that lists two filter options: organizational structure, selected at start,
 * and VIP level. Tapping an option that is not already selected marks only that option as
 * selected, refreshes the list, dismisses the popup and then tells the listener through
 * changeSortord. Tapping the shade view outside the list only dismisses the popup. The option list
 * built in initData is the list that item clicks later change.
 */
package net.vellarex.club.organization.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.window.BasePopUpWindow;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commonorganization.bean.OrganizationMemberFilterInfo;
import net.vellarex.club.organization.R;
import net.vellarex.club.organization.linstener.OrganizationMemberFilterClickListener;
import net.vellarex.club.organization.widget.OrganizationMemberFilterView;

public class OrganizationMemberFilterPopupWindow extends BasePopUpWindow<CommonHolder> {

  private OrganizationMemberFilterClickListener mOrganizationMemberFilterClickListener;
  /**
   * Index of the selected option. It starts at 0 to match the first option, which initData creates
   * already selected.
   */
  private int mPosition = 0;
  private List<OrganizationMemberFilterInfo> mFilterInfoList;

  public OrganizationMemberFilterPopupWindow(Context context) {
    super(context);
  }

  @Override
  public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
    return R.layout.organization_dialog_member_filter;
  }

  @Override
  public void initLayout() {
    setTouchable(true);
    setWidth(ResUtils.getScreenWidth());
    // The RecyclerView uses the holder's CommonAdapter, and each row is drawn by
    // OrganizationMemberFilterView.
    $(R.id.rv).<CommonHolder>linearManager(true).adapter($(CommonAdapter.class));
    $(CommonAdapter.class).layout(OrganizationMemberFilterView.class);
  }

  @Override
  public void initData() {
    mFilterInfoList = new ArrayList<>();
    mFilterInfoList.add(newFilterInfo(ResUtils.getString(R.string.organizational_structure), true));
    mFilterInfoList.add(newFilterInfo(ResUtils.getString(R.string.organization_vip_level), false));
    $(CommonAdapter.class).setItems(mFilterInfoList);
  }

  @Override
  public void initEvent() {
    $(CommonAdapter.class).setOnItemListeners();
    $(R.id.v_shade).listener(this);
  }

  @Override
  public void onClick(View v) {
    super.onClick(v);
    if (v.getId() == R.id.v_shade) {
      dismiss();
    }
  }

  @Override
  public void onClickItemView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
    super.onClickItemView(position, data, viewType, itemView, adapter, listView);
    // Tapping the option that is already selected returns at once, so the popup stays open and the
    // listener is not called.
    if (mPosition == position) return;
    mPosition = position;
    // Exactly one entry ends up selected: the one at the tapped index.
    for (int i = 0; i < mFilterInfoList.size(); i++) {
      if (position == i) {
        mFilterInfoList.get(i).setSelected(true);
      } else {
        mFilterInfoList.get(i).setSelected(false);
      }
    }
    $(CommonAdapter.class).notifyDataSetChanged();
    // Dismisses before the listener call, so the listener runs with the popup already closed.
    dismiss();
    if (mOrganizationMemberFilterClickListener != null) {
      // Passes false for the first option (structure) and true for any other. For example, tapping
      // position 1 (VIP level) sends true.
      mOrganizationMemberFilterClickListener.changeSortord((mPosition == 0) ? false : true);
    }
  }

  /**
   * 新建对象
   */
  private OrganizationMemberFilterInfo newFilterInfo(String title, boolean isSelection) {
    return new OrganizationMemberFilterInfo(isSelection, title);
  }

  public void setOrganizationMemberFilterClickListener(OrganizationMemberFilterClickListener organizationMemberFilterClickListener) {
    this.mOrganizationMemberFilterClickListener = organizationMemberFilterClickListener;
  }
}
