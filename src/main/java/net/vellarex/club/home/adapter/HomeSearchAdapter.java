/*
 * Picks the clickable child view ids for each search-result row by the runtime class of its data.
 * This lets one list mix posts, recommendation headers, articles, members, supply-demand entries,
 * cards, activities and plain strings. The checks run in order, the first match wins, and
 * unmatched data falls through to the base adapter.
 */
package net.vellarex.club.home.adapter;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.commonhome.bean.HomeMemberInfo;
import net.vellarex.club.commonhome.bean.HomePopularActivityInfo;
import net.vellarex.club.commonhome.bean.HomePopularRecommendationDataInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalMemberInfo;
import net.vellarex.club.commonscommon.bean.DynamicInfo;
import net.vellarex.club.commonscommon.bean.SupplyDemandRecommendListInfo;
import net.vellarex.club.home.R;

/** 首页搜索列表 */
public class HomeSearchAdapter<T> extends CommonAdapter<T> {
    @Override
    public Object[] getChildClickViewIds(CommonHolder holder, int itemViewType, int position, T data) {
        // Post rows make the like, comment and content views clickable.
        if (data instanceof DynamicInfo.ListDTO) {
            return new Object[]{R.id.mitv, R.id.ritv_comment, R.id.tv_content};
        }
        if(data instanceof HomePopularRecommendationDataInfo){
            return new Object[]{R.id.tv_chamber, R.id.tv_activity, R.id.tv_supply, R.id.tv_friend};
        }
        if(data instanceof HomePopularRecommendationDataInfo.ArticlesDTO){
            return new Object[]{R.id.tv_tag};
        }
        // Members from either source share the same avatar and chat ids.
        if(data instanceof HomeMemberInfo.ListDTO || data instanceof InterpersonalMemberInfo.ListDTO){
            return new Object[]{R.id.iv_avatar, R.id.iv_chat};
        }
        if(data instanceof SupplyDemandRecommendListInfo){
            return new Object[]{R.id.iv_avatar, R.id.tv_name, R.id.iv_chamber_certification};
        }
        // Plain String rows only expose the "more" icon and label.
        if(data instanceof String){
            return new Object[]{R.id.iv_more, R.id.tv_more};
        }
        if(data instanceof CardDetailsInfo){
            return new Object[]{R.id.cl_share};
        }
        if(data instanceof HomePopularActivityInfo.ActivityInfo){
            return new Object[]{R.id.tv_status};
        }
        return super.getChildClickViewIds(holder, itemViewType, position, data);
    }
}
