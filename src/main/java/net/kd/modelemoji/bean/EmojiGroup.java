/*
 * Holds the group's emojis twice, in an insertion-ordered map for lookup and in a list for
 * display; nothing here keeps the two in step.
 */
package net.kd.modelemoji.bean;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 一组表情：按键查找的表情与按显示顺序排列的表情列表
 */
public class EmojiGroup {
    /** 每行显示的表情数 */
    public int type;
    public LinkedHashMap<String, Emoji> emojis = new LinkedHashMap<>();
    public ArrayList<Emoji> emojiList = new ArrayList<>();
}
