/*
 * Holds the key and value text colors, which are looked up from color resources each time an
 * instance is created.
 */
package net.vellarex.club.commonwidget.bean;

import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commonwidget.R;

/**
 *
 * 带图片的对齐View
 *
 */
public class ImageTwoTextViewInfo {

    public int keyTextColor = ResUtils.getColor(R.color.black_222222);
    public int valueTextColor = ResUtils.getColor(R.color.gray_999999);



}
