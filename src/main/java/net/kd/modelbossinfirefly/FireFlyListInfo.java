/*
 * Serializable course card for a waterfall grid whose getMimeHeight turns the cover's width and
 * height into a display height. The result is computed once and cached in mimeNewHeight.
 */
package net.kd.modelbossinfirefly;

import java.io.Serializable;

import net.kd.baseutils.utils.ResUtils;

public class FireFlyListInfo implements Serializable {
    public int courseId;
    public int courseChapterTotal;
    public int courseType;//1是个人大学，2是商学院

    public int width;
    public int height;

    public String courseCoverUrl;
    public String courseName;
    public String coursePrice;
    public String courseKindName;

    public int mimeNewWidth;
    public int mimeNewHeight;

    private int Min_Height;
    private int Max_Height;

    {
        // Half of the screen width after 23dp of margins, so one column wide. This is also the
        // lower bound for random heights.
        Min_Height = (int) ((ResUtils.getScreenWidth() - ResUtils.dpToPx(23)) / 2.0f);
        Max_Height = (int) ResUtils.dimenToPx(R.dimen.dimen_236);
    }

    //获取宽高比,瀑布流
    public int getMimeHeight() {
        if (mimeNewHeight == 0) {
            // A zero width or height means no aspect is known, so a random height between
            // Min_Height and Max_Height is drawn.
            if (height == 0 || width == 0) {
                //随机产生高度
                mimeNewHeight = Min_Height + (int) (Math.random() * (Max_Height - Min_Height + 1));
            } else {
                //3:4
                if (height > width * 4 / 3) {
                    // Covers taller than 4:3 are clamped to 4/3 of the column width.
                    mimeNewHeight = (int) ((ResUtils.getScreenWidth() - ResUtils.dpToPx(23)) * 2.0f / 3.0f);
                } else if (height < width) {
                    // Landscape covers, such as 400x300, get a square card one column wide.
                    mimeNewHeight = (int) ((ResUtils.getScreenWidth() - ResUtils.dpToPx(23)) / 2.0f);
                } else {
                    // Between square and 4:3 the cover's own ratio is kept; for example, 200x250
                    // gives 1.25 times the column width.
                    mimeNewHeight = (int) ((ResUtils.getScreenWidth() - ResUtils.dpToPx(23)) / 2.0f * height / width);
                }
            }
        }
        return mimeNewHeight;
    }
}
