/*
 * Holds parallel lists of tab texts, selected texts, icons and selected icons, filled by static
 * factories or chained setters. Text entries may be Strings or Integer resource ids; getText and
 * getSelText resolve ids through ResUtils and return an empty string for a missing, out-of-range
 * or other-typed entry. Icon getters return the raw entry or null. The tab count comes from the
 * texts and falls back to the icons.
 */
package net.vellarex.club.test.bean;

import java.util.Arrays;
import java.util.List;

import net.kd.baseutils.utils.ResUtils;

/**
 * 描述：标签信息集合实体
 */

public class TabsInfo {

    public List<Object> texts;
    public List<Object> selTexts;

    public List<Object> icons;
    public List<Object> selIcons;

    /**
     * Only the setSelIcons setters set this flag. The build factories that take selIcons leave it
     * false, so hadSelIcon can report false while selIcons holds entries.
     */
    public boolean hasSelIcon;

    public static TabsInfo build(){
        return new TabsInfo();
    }
    public static TabsInfo build(List<Object> texts){
        TabsInfo info = new TabsInfo();
        info.texts = texts;
        return info;
    }
    public static TabsInfo build(List<Object> texts, List<Object> icons){
        TabsInfo info = new TabsInfo();
        info.texts = texts;
        info.icons = icons;
        return info;
    }
    public static TabsInfo build(List<Object> texts, List<Object> icons, List<Object> selIcons){
        TabsInfo info = new TabsInfo();
        info.texts = texts;
        info.icons = icons;
        info.selIcons = selIcons;
        return info;
    }
    public static TabsInfo build(List<Object> texts, List<Object> selTexts, List<Object> icons, List<Object> selIcons){
        TabsInfo info = new TabsInfo();
        info.texts = texts;
        info.selTexts = selTexts;
        info.icons = icons;
        info.selIcons = selIcons;
        return info;
    }



    /**
     * Returns a float. For example, an empty texts list and three icons give 3.0. With both lists
     * null the result is 0.
     */
    public float getTabCount(){
        int count = texts != null ? texts.size() : 0;
        if(count == 0) count = icons != null ? icons.size() : 0;
        return count;
    }

    /**
     * 描述：动态参数设置
     */


    public TabsInfo setTexts(Object[] texts){
        // Arrays.asList gives a fixed-size list backed by the array: add or remove throws
        // UnsupportedOperationException, and later writes to the array show through.
        this.texts = Arrays.asList(texts);
        return this;
    }
    public TabsInfo setSelTexts(Object[] selTexts){
        this.selTexts = Arrays.asList(selTexts);
        return this;
    }
    public TabsInfo setIcons(Object[] icons){
        this.icons = Arrays.asList(icons);
        return this;
    }
    public TabsInfo setSelIcons(Object[] selIcons){
        this.selIcons = Arrays.asList(selIcons);
        hasSelIcon = true;
        return this;
    }

    public TabsInfo setTexts(List<Object> texts){
        this.texts = texts;
        return this;
    }

    public TabsInfo setSelTexts(List<Object> selTexts){
        this.selTexts = selTexts;
        return this;
    }
    public TabsInfo setIcons(List<Object> icons){
        this.icons = icons;
        return this;
    }
    public TabsInfo setSelIcons(List<Object> selIcons){
        this.selIcons = selIcons;
        hasSelIcon = true;
        return this;
    }

    /**
     * These varargs forms need distinct names because an Object... parameter has the same
     * signature as the Object[] overloads above.
     */
    public TabsInfo setTexts2(Object... texts){
        this.texts = Arrays.asList(texts);
        return this;
    }
    public TabsInfo setSelTexts2(Object... selTexts){
        this.selTexts = Arrays.asList(selTexts);
        return this;
    }
    public TabsInfo setIcons2(Object... icons){
        this.icons = Arrays.asList(icons);
        return this;
    }
    public TabsInfo setSelIcons2(Object... selIcons){
        this.selIcons = Arrays.asList(selIcons);
        hasSelIcon = true;
        return this;
    }


    /**
     * 描述：获取文案
     */
    public String getText(int position){
        String text = null;
        // Only the upper bound is checked, so a negative position still reaches get.
        Object object = (texts != null && texts.size() > position) ? texts.get(position) : null;
        if(object instanceof String){
            text = (String)object;
        } else if(object instanceof Integer){
            // An Integer is read as a string resource id, for example R.string values.
            text = ResUtils.getString((int)object);
        }
        return text != null ? text : "";
    }
    public String getSelText(int position){
        String text = null;
        Object object = (selTexts != null && selTexts.size() > position) ? selTexts.get(position) : null;
        if(object instanceof String){
            text = (String)object;
        } else if(object instanceof Integer){
            text = ResUtils.getString((int)object);
        }
        return text != null ? text : "";
    }
    public Object getIcon(int position){
        // Icons are returned untyped, so the caller decides whether an entry is a resource id or
        // another image source.
        return (icons != null && icons.size() > position) ? icons.get(position) : null;
    }
    public Object getSelIcon(int position){
        return (selIcons != null && selIcons.size() > position) ? selIcons.get(position) : null;
    }
    public boolean hadSelIcon(){
        return hasSelIcon;
    }

}
