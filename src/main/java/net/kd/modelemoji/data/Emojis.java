/*
 * Static tables shared by the whole app and keyed by group number. final only stops the fields
 * being reassigned, not their contents being changed.
 */
package net.kd.modelemoji.data;

import java.util.LinkedHashMap;

import net.kd.modelemoji.bean.EmojiGroup;

/**
 * 表情分组表：分组编号到分组，以及分组编号到分组封面图资源。
 * 应用未打包表情图片，两张表都为空，表情相关查询返回空结果。
 */
public class Emojis {
    public static final LinkedHashMap<Integer, EmojiGroup> emoji_Groups = new LinkedHashMap<>();
    public static final LinkedHashMap<Integer, Integer> emojis_First_Image = new LinkedHashMap<>();
}
