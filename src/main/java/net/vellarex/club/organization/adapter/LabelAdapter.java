/*
 * Shows a row of department names as a breadcrumb. The first item shows its bare name and every
 * later item gets a " > " prefix. The last item is grey (black_999999) and earlier items use the
 * theme color.
 */
package net.vellarex.club.organization.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commonorganization.bean.OrganizationDepartmentAndMemberInfo;
import net.vellarex.club.organization.R;

/**
 * 标签适配器（组织 => 部门 and 成员）
 */
public class LabelAdapter extends CommonAdapter<OrganizationDepartmentAndMemberInfo> {

  private final static Object TAG = LabelAdapter.class.getSimpleName();

  @Override
  public Object initRootView(LayoutInflater inflater, ViewGroup parent, int viewType) {
    return R.layout.organization_recycle_item_department_list;
  }

  @Override
  public void bindView(CommonHolder holder, int viewType, View convertView, int position, OrganizationDepartmentAndMemberInfo bean) {
    super.bindView(holder, viewType, convertView, position, bean);
    holder.<CommonHolder>$(R.id.tv_title)
        .text(position == 0 ? bean.departmentName : " > " + bean.departmentName);
    // With a single item, position 0 is also the last position, so the else branch would give the
    // same grey. This branch spells that case out.
    if (position == 0 && (getItemCount() == 1)) {
      holder.<CommonHolder>$(R.id.tv_title).textColor(ResUtils.getColor(R.color.black_999999));
    } else {
      holder.<CommonHolder>$(R.id.tv_title).textColor(ResUtils.getColor((position == getItemCount() - 1)
          ? R.color.black_999999
          : R.color.theme_main));
    }
  }
}
