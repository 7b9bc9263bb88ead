/*
 * Answers emoji lookups against the static Emojis.emoji_Groups map, keyed by an int type. It also
 * keeps a recently used list through an IUsedEmojiProxy set by initEmoji. Lookups scan the emojis
 * map of every group, either by exact key or by whether a content string contains a key. Content
 * that holds "[https:" but matches no key becomes a NormalPic. getUsedEmojis reads the
 * comma-separated key string from the proxy, moves the latest emoji to the front and saves the
 * result back, then turns the keys into Emoji objects through getEmojisByKeys.
 */
package net.kd.modelemoji.utils

import android.text.TextUtils
import kotlin.jvm.JvmStatic
import net.kd.modelemoji.bean.Emoji
import net.kd.modelemoji.bean.EmojiGroup
import net.kd.modelemoji.bean.NormalPic
import net.kd.modelemoji.data.Emojis
import net.kd.modelemoji.listener.IUsedEmojiProxy

object EmojiManager {

    private const val TAG = "EmojiFactory"
    /**
     * Holds the stored used-emoji string; while null, getUsedEmojis returns only lastEmoji and
     * nothing is saved.
     */
    private var mUsedEmojiProxy: IUsedEmojiProxy? = null

    @JvmStatic
    fun initEmoji(proxy: IUsedEmojiProxy) {
        mUsedEmojiProxy = proxy
    }

    @JvmStatic
    fun getEmojiGroups(): ArrayList<EmojiGroup> {
        // Builds a new list from the map values, in the map's iteration order.
        val groups: ArrayList<EmojiGroup> = ArrayList(Emojis.emoji_Groups.values)
        return groups
    }

    @JvmStatic
    fun getEmojiGroup(type: Int): EmojiGroup? {
        return Emojis.emoji_Groups[type]
    }

    @JvmStatic
    fun getEmojis(type: Int): ArrayList<Emoji> {
        val group = Emojis.emoji_Groups[type]
        val emojiList = group?.emojiList
        // An unknown type or a group without a list gives a new empty list rather than null.
        return if (emojiList != null) emojiList else ArrayList()
    }

    @JvmStatic
    fun getUsedEmojis(lastEmoji: Emoji): ArrayList<Emoji> {
        // Stored form is keys joined by commas, most recent first, such as "b,a".
        var keysStr = mUsedEmojiProxy?.usedEmojis
        var emojis = ArrayList<Emoji>()
        // With no history, the list holds only lastEmoji and its key alone becomes the stored
        // string.
        if (TextUtils.isEmpty(keysStr)) {
            emojis.add(lastEmoji)
            keysStr = lastEmoji.key
        } else {
            var keysStr_Insert = ""
            keysStr?.let {
                val keys = it.split(",")
                // This branch only runs when several keys are stored and lastEmoji is among them;
                // it moves that key to the front. The remaining keys keep their order:
                // "a,b,c" with b used gives "b,a,c".
                if (it.contains(",") && keys.contains(lastEmoji.key)) {
                    for (key in keys) {
                        if (key == lastEmoji.key) continue
                        keysStr_Insert = "$keysStr_Insert$key,"
                    }
                    // Each append leaves a trailing comma, which the next line strips.
                    keysStr_Insert = "${lastEmoji.key},$keysStr_Insert"
                    // drop the trailing comma
                    var newKeysStr = keysStr_Insert.substring(0, keysStr_Insert.length - 1)
                    // keep only the three most recent keys
                    if (newKeysStr.split(",").size > 3) newKeysStr = newKeysStr.substring(0, newKeysStr.lastIndexOf(","))
                    keysStr = newKeysStr
                    emojis = getEmojisByKeys(newKeysStr.split(","))
                } else if (it == lastEmoji.key) {
                    emojis = getEmojisByKeys(listOf(lastEmoji.key ?: ""))
                } else {
                    // Otherwise the key is prepended: "x" with y gives "y,x"; "c,a,b" with d gives
                    // "d,c,a,b", which the cut below shortens to "d,c,a".
                    keysStr_Insert = "${lastEmoji.key},$it"
                    var newKeysStr = keysStr_Insert
                    // keep only the three most recent keys
                    if (newKeysStr.split(",").size > 3) newKeysStr = newKeysStr.substring(0, newKeysStr.lastIndexOf(","))
                    keysStr = newKeysStr
                    emojis = getEmojisByKeys(newKeysStr.split(","))
                }
            }
        }
        // Saves whatever string the chosen branch left in keysStr.
        mUsedEmojiProxy?.saveUsedEmojis(keysStr)
        return emojis
    }

    /**
     * Looks up each key in every group, so a key found in two groups adds two entries and an
     * unknown key adds none; the result follows the order of keys.
     */
    fun getEmojisByKeys(keys: List<String>): ArrayList<Emoji> {
        val group = ArrayList<Emoji>()
        for (key in keys) {
            val groups: ArrayList<EmojiGroup> = ArrayList(Emojis.emoji_Groups.values)
            for (emojiGroup in groups) {
                emojiGroup.emojis.get(key)?.let { it2 -> group.add(it2) }
            }
        }
        return group
    }

    @JvmStatic
    fun getEmojiLine(type: Int): Int {
        val emojiGroup = Emojis.emoji_Groups[type]
        // Returns the group's type field, or 4 when no group exists for the type.
        return emojiGroup?.type ?: 4
    }

    @JvmStatic
    fun getFirstEmojiPath(type: Int): String {
        val group = Emojis.emoji_Groups[type]
        val emojis = group?.emojis
        // An empty iterator stands in for a missing group, so unknown or empty groups give "";
        // "first" is whatever the map yields first.
        val iterator = emojis?.values?.iterator() ?: HashMap<String, Emoji>().values.iterator()
        if (iterator.hasNext()) {
            return iterator.next().path
        }
        return ""
    }

    @JvmStatic
    fun getFirstEmoji(type: Int): Emoji? {
        val group = Emojis.emoji_Groups[type]
        val emojiList = group?.emojiList
        val iterator = emojiList?.iterator() ?: ArrayList<Emoji>().iterator()
        if (iterator.hasNext()) {
            return iterator.next()
        }
        return null
    }

    @JvmStatic
    fun getFirstEmojis(): ArrayList<Emoji> {
        var firstEmojis: ArrayList<Emoji> = ArrayList()
        // Each group must have a first emoji and an entry in emojis_First_Image, or the !!
        // operators throw NullPointerException.
        val keys = Emojis.emoji_Groups.keys
        for (key in keys) {
            var emoji: Emoji? = getFirstEmoji(key)
            if (emoji != null) {
                emoji.resCover = Emojis.emojis_First_Image[key]!!
            }
            firstEmojis.add(emoji!!)
        }
        return firstEmojis
    }

    @JvmStatic
    fun getEmojiGifPathByKey(emoji: String?): String? {
        if (TextUtils.isEmpty(emoji)) return null
        val gifEmoji = getEmojiGifByKey(emoji)
        return gifEmoji?.path ?: null
    }

    @JvmStatic
    private fun getEmojiGifByKey(emoji: String?): Emoji? {
        if (TextUtils.isEmpty(emoji)) return null
        var emojiObj: Emoji? = null
        val groups: ArrayList<EmojiGroup> = ArrayList(Emojis.emoji_Groups.values)
        for (emojiGroup in groups) {
            val emojis = emojiGroup.emojis
            // Exact key match; the first group in map order that holds the key wins.
            emojiObj = emojis[emoji!!]
            if (emojiObj != null) break
        }
        return emojiObj
    }

    @JvmStatic
    fun getEmojiPathByContent(content: String): String? {
        if (TextUtils.isEmpty(content)) return null
        val emoji = getEmojiByContent(content)
        return emoji?.path ?: null
    }

    @JvmStatic
    fun getEmojiByContent(content: String): Emoji? {
        if (TextUtils.isEmpty(content)) return null
        val groups: ArrayList<EmojiGroup> = ArrayList(Emojis.emoji_Groups.values)
        for (group in groups) {
            val keys = group.emojis.keys
            for (key in keys) {
                // Substring match, so when content holds several keys, the one reached first in
                // iteration is returned, not the one appearing first in the text.
                if (content.contains(key)) {
                    return group.emojis[key]
                }
            }
        }
        // Emoji keys take precedence; the link is cut from the last "[https:" onward, so "hi
        // [https:p.png]" gives "[https:p.png]".
        if (content.contains("[https:")) {
            val imgPath = content.substring(content.lastIndexOf("[https:"))
            return createNormalPicByKey(imgPath)
        }
        return null
    }

    /**
     * 是否含有卡表情Gif
     */
    @JvmStatic
    fun containEmojiGifByKey(emoji: String): Boolean {
        if (TextUtils.isEmpty(emoji)) return false
        val groups: ArrayList<EmojiGroup> = ArrayList(Emojis.emoji_Groups.values)
        for (group in groups) {
            val keys = group.emojis.keys
            // Tests for an exact key, unlike containEmojiGifByContent, which accepts a key
            // anywhere in the string.
            if (keys.contains(emoji)) {
                return true
            }
        }
        return false
    }

    /**
     * 是否含有卡表情Gif
     */
    @JvmStatic
    fun containEmojiGifByContent(content: String): Boolean {
        if (TextUtils.isEmpty(content)) return false
        val groups: ArrayList<EmojiGroup> = ArrayList(Emojis.emoji_Groups.values)
        for (group in groups) {
            val keys = group.emojis.keys
            for (key in keys) {
                if (content.contains(key)) {
                    return true
                }
            }
        }
        return false
    }

    @JvmStatic
    fun createNormalPicByLocalCache(path: String): Emoji {
        return NormalPic(true, path)
    }

    @JvmStatic
    fun createNormalPicByKey(path: String): Emoji {
        // Strips every bracket, so "[https:p.png]" becomes "https:p.png".
        return NormalPic(true, path.replace("[", "").replace("]", ""))
    }

    @JvmStatic
    fun isNormalPic(key: String?): Boolean {
        // A null key gives false.
        return key?.startsWith("[https:") ?: false
    }

    @JvmStatic
    fun getEmojiGroupCount(): Int {
        return Emojis.emoji_Groups.size
    }

}
