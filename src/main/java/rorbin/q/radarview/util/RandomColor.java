/*
 * Picks colors from a fixed set of eleven ints and favours those handed out least so far.
 */
package rorbin.q.radarview.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class RandomColor {
    private HashMap<Integer, Integer> BrightColor = new HashMap<>();
    /**
     * Maps each color to how many times randomColor has returned it, and every count starts at
     * zero.
     */
    private HashMap<Integer, Integer> LightColor = new HashMap<>();

    public RandomColor() {
        this.LightColor.put(-1552832, 0);
        this.LightColor.put(-5552196, 0);
        this.LightColor.put(-8497214, 0);
        this.LightColor.put(-9203714, 0);
        this.LightColor.put(-14043402, 0);
        this.LightColor.put(-14235942, 0);
        this.LightColor.put(-6501275, 0);
        this.LightColor.put(-2825897, 0);
        this.LightColor.put(-13784, 0);
        this.LightColor.put(-36797, 0);
        this.LightColor.put(-7508381, 0);
    }

    public int randomColor() {
        int attempts = 0;
        int n = 0;
        int color = 0;
        ArrayList<Integer> keyList = new ArrayList<>(this.LightColor.keySet());
        // Prefer colors used n times; after more attempts than colors, accept higher use counts
        do {
            // Only unused colors pass the first eleven draws, and each later draw raises n by one.
            // For example, once all eleven colors are used once, draws one to eleven are all
            // rejected. Draw twelve sets n to 1 and accepts any color, so the loop always ends.
            color = keyList.get(new Random().nextInt(keyList.size()));
            attempts++;
            if (attempts > keyList.size()) {
                n++;
            }
        } while (this.LightColor.get(color) > n);
        // The returned color's count is raised here, and that pushes the next calls toward other
        // colors.
        this.LightColor.put(color, this.LightColor.get(color) + 1);
        return color;
    }
}
