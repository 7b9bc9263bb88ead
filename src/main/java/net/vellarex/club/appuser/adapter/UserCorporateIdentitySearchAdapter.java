/*
 * Generic list adapter for corporate identity search results: rows whose data is a
 * UserPolicyCompanyQueryInfo expose the name view as their clickable child, and any other data
 * falls back to the parent adapter's choice.
 */
package net.vellarex.club.appuser.adapter;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.appuser.R;
import net.vellarex.club.commonuser.bean.UserPolicyCompanyQueryInfo;

public class UserCorporateIdentitySearchAdapter<T> extends CommonAdapter<T>{
    @Override
    public Object[] getChildClickViewIds(CommonHolder holder, int position, int childPosition, T data) {
        if(data instanceof UserPolicyCompanyQueryInfo){
            return new Object[]{R.id.tv_name};
        }
        return super.getChildClickViewIds(holder, position, childPosition, data);
    }
}
