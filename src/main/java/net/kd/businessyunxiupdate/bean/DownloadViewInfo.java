/*
 * Display settings for the download view. They cover text, colour and size for the description,
 * current-progress and progress-description lines, plus the progress bar background and visibility
 * flags for the close and go-to-market buttons.
 */
package net.kd.businessyunxiupdate.bean;

import net.kd.baseview.bean.ViewInfo;

public class DownloadViewInfo extends ViewInfo {
    public Object desText;
    public Object desTextColor;
    public int desTextSize;

    public Object curProgressText;
    public Object curProgressTextColor;
    public int curProgressTextSize;

    public Object progressDesText;
    public Object progressDesTextColor;
    public int progressDesTextSize;
    public int pbBackground;

    public boolean isShowCloseBtn;
    public boolean isShowGoMarketBtn;
}
