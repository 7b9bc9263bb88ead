/*
 * Renders a list of related enterprises, one BaikeCompanyInfo per row, showing logo, name, legal
 * representative, registered capital, founding date, position and status. Every text field except
 * status falls back to the baike_unknow string when null or empty. Registered capital also goes
 * through dealZero before it is shown.
 */
package net.kd.businessbossinbaike.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.math.BigDecimal;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.businessbossinbaike.R;
import net.kd.modelbossinbaike.BaikeCompanyInfo;

public class BaikeRelateEnterpriseAdapter extends CommonAdapter<BaikeCompanyInfo> {
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return R.layout.business_bossinbaike_adapter_relate_enterprise;
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, BaikeCompanyInfo baikeCompanyInfo) {
        holder.$(R.id.rsv_head).image(baikeCompanyInfo.logo);
        holder.$(R.id.tv_enterprise_name).text(TextUtils.isEmpty(baikeCompanyInfo.name) ? R.string.baike_unknow : baikeCompanyInfo.name);
        holder.$(R.id.tv_legal_representative).text(TextUtils.isEmpty(baikeCompanyInfo.legalRepresentativeName) ? R.string.baike_unknow : baikeCompanyInfo.legalRepresentativeName);
        holder.$(R.id.tv_registered_capital).text(TextUtils.isEmpty(baikeCompanyInfo.registeredCapital) ? R.string.baike_unknow : dealZero(baikeCompanyInfo.registeredCapital));
        holder.$(R.id.tv_incorporation_date).text(TextUtils.isEmpty(baikeCompanyInfo.establishedTime) ? R.string.baike_unknow : baikeCompanyInfo.establishedTime);
        // The position is passed as the format argument of the baike_position string, not shown on
        // its own.
        holder.$(R.id.tv_position).text(TextUtils.isEmpty(baikeCompanyInfo.position) ? R.string.baike_unknow : getContext().getString(R.string.baike_position, baikeCompanyInfo.position));
        // Status has no fallback and is passed as it is, even when empty.
        holder.$(R.id.tv_subsist).text(baikeCompanyInfo.status);
    }

    /**
     * Reads the number before "万", strips its trailing zeros and appends "万元", e.g. "100.00万"
     * gives "100万元" and "1.50万" gives "1.5万元". With no "万", indexOf returns -1 and substring
     * throws; an unparsable number throws too. Either way the catch falls through and s comes back
     * unchanged.
     */
    private String dealZero(String s) {

        try {
            String value = s.substring(0, s.indexOf("万"));
            BigDecimal bigDecimal = new BigDecimal(value);
            // toPlainString keeps whole numbers out of exponent form, e.g. "1000" stays
            // "1000".
            return bigDecimal.stripTrailingZeros().toPlainString() + "万元";
        } catch (Exception e) {
        }
        return s;
    }
}
