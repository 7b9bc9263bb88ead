/*
 * Callbacks for the region and industry filters, each passing the tapped view and its text.
 */
package net.vellarex.club.policysubsidies.listener;

import android.view.View;

/**
 * Describe:政策大厅地区行业筛选接口
 */
public interface PolicySubsidiesHallFilterListener {
    void onRegion(View view, String title);
    void onIndustry(View view, String name);

}
