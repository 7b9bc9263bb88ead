/*
 * Describes one channel feed item and works out its card height for a two-column waterfall layout.
 * getMimeHeight derives that height from width and height, or at random when either is zero, and
 * caches it in mimeNewHeight. Later calls reuse the cached value.
 */
package net.kd.modelbossinfirefly;

import java.io.Serializable;

import net.kd.baseutils.utils.ResUtils;
import net.kd.modelperson.bean.AuthorInfo;

public class FireFlyChannelDataItemsInfo implements Serializable {
    public int id;

    public int type;//Text,Video
    public long createTime;

    public AuthorInfo author;
    public String title;
    public String description;

    public String cover;

    //type不一样，数据不一样
    public int width;
    public int height;

    private int Min_Height;
    private int Max_Height;

    {
        // One column's width: the screen width less 23dp of margins, halved. It is computed per
        // instance at construction.
        Min_Height = (int) ((ResUtils.getScreenWidth() - ResUtils.dpToPx(23)) / 2.0f);
        Max_Height = (int) ResUtils.dimenToPx(R.dimen.dimen_236);
    }

    public int mimeNewHeight;
    public int mimeNewWidth;

    //获取宽高比,瀑布流
    public int getMimeHeight() {
        if (mimeNewHeight == 0) {
            // With no known size, picks an int from Min_Height to Max_Height; the +1 keeps
            // Max_Height reachable after truncation.
            if (height == 0 || width == 0) {
                //随机产生高度
                mimeNewHeight = Min_Height + (int) (Math.random() * (Max_Height - Min_Height + 1));
            } else {
                //3:4
                if (height > width * 4 / 3) {
                    // Images taller than 4:3 are capped at 4/3 of the column width. The test uses
                    // integer division, so width 100 compares against 133.
                    mimeNewHeight = (int) ((ResUtils.getScreenWidth() - ResUtils.dpToPx(23)) * 2.0f / 3.0f);
                } else if (height < width) {
                    mimeNewHeight = (int) ((ResUtils.getScreenWidth() - ResUtils.dpToPx(23)) / 2.0f);
                } else {
                    // Example: a 505.5px column, width 300 and height 360 give 505.5*360/300 =
                    // 606.6, truncated to 606.
                    mimeNewHeight = (int) ((ResUtils.getScreenWidth() - ResUtils.dpToPx(23)) / 2.0f * height / width);
                }
            }
        }
        // Once set to a non-zero value, this no longer tracks later changes to width or height.
        return mimeNewHeight;
    }
}
