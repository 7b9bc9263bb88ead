/*
 * Supplies two helpers for the festive like effect. One is a one-second pop that scales a view
 * from 0.8 to 1.2 and back to 1.0 on both axes. The other picks one of five like-icon image
 * addresses at random.
 */
package net.vellarex.club.commonysh.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.Random;

/**
 * 新年点赞动画工具类
 */


public class NewYearLikeAnimatorUtils {
    /**
     * These are the five remote icon addresses that getLikeImg chooses from, with equal odds.
     */
    private static final String Image_1 = "https://assets.example/app/ic_like_1.png";
    private static final String Image_2 = "https://assets.example/app/ic_like_2.png";
    private static final String Image_3 = "https://assets.example/app/ic_like_3.png";
    private static final String Image_4 = "https://assets.example/app/ic_like_4.png";
    private static final String Image_5 = "https://assets.example/app/ic_like_5.png";

    /**
     * aim:animator - 控件放大缩小
     * @param target 动画目标
     */
    public static void iconAnimator(View target) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator a1 = ObjectAnimator.ofFloat(target, "scaleX", 0.8f, 1.2f, 1.0f);
        ObjectAnimator a2 = ObjectAnimator.ofFloat(target, "scaleY", 0.8f, 1.2f, 1.0f);
        set.setDuration(1000);
        set.playTogether(a1, a2);
        set.start();
    }

    /**
     * aim:随机获取图片url
     */
    public static String getLikeImg() {
        // nextInt(5) yields 0 to 4. Values 1 to 4 map to Image_2 to Image_5, and 0 falls to the
        // else branch and gives Image_1, so each icon has a one-in-five chance.
        int randomInt = new Random().nextInt(5);
        if (randomInt == 1) {
            return Image_2;
        } else if (randomInt == 2) {
            return Image_3;
        } else if (randomInt == 3) {
            return Image_4;
        } else if (randomInt == 4) {
            return Image_5;
        } else {
            return Image_1;
        }
    }
}
