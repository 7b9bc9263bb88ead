/*
 * Lookup and emptiness helpers over untyped arguments. indexOf and contain search an int[] for a
 * Number or a String[] for a String, taking the array type from the kind of value sought, and
 * containNot negates contain. startEndWith tests prefixes and suffixes against a list, and query
 * picks the first View from an options array. isEmptyOr and isEmptyAll share one idea of
 * emptiness: null, an empty Collection, array or Map, or an IEmpty that reports empty. Any other
 * value, such as an empty String, counts as not empty.
 */
package net.kd.baseutils.utils;

import android.view.View;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

import net.kd.basedata.IEmpty;
import net.kd.baselog.LogUtils;

public class DataUtils
{
    /**
     * This is the type code that query compares against. Where a type is expected, as in
     * instanceof, the name View in this class still means android.view.View.
     */
    public static final int View = 1;

    /**
     * 查找指定对象在指定数组中的位置
     *
     * @param object       数字或字符串
     * @param containArray 需要检查的数组
     * @return 位置,不存在返回-1
     */
    public static int indexOf(Object object, Object containArray)
    {
        if (containArray == null) return -1;
        int position = 0;
        if (object instanceof Number)
        {
            // A Number means containArray must be an int[]. Each entry is boxed to Integer, so
            // only Integer values match: indexOf(5, new int[]{7, 5}) gives 1, while indexOf(5L,
            // new int[]{5}) gives -1.
            for (int item : (int[]) containArray)
            {
                Integer boxed = item;
                if (boxed == object || boxed.equals(object))
                {
                    return position;
                }
                position++;
            }
        } else if (object instanceof String)
        {
            // A String means containArray is read as a String[]. Any other kind of object,
            // including null, returns -1.
            for (String item : (String[]) containArray)
            {
                if (item == object || item.equals(object))
                {
                    return position;
                }
                position++;
            }
        }
        return -1;
    }

    public static Object query(int type, Object[] options)
    {
        if (options == null) return null;
        for (Object item : options)
        {
            // Only the View type code can match; any other type gives null.
            if (type == View && (item instanceof View))
            {
                return item;
            }
        }
        return null;
    }

    /**
     * 查找指定字符串是否以指定数组中的某一个字符串为起始或结尾
     *
     * @param str                 字符串
     * @param startOrEndWithArray 起始或结尾字符串数组
     * @return 是否匹配
     */
    public static boolean startEndWith(String str, String[] startOrEndWithArray)
    {
        if (startOrEndWithArray == null)
        {
            return false;
        }

        for (String startOrEndWithStr : startOrEndWithArray)
        {
            // A null str matches only a null entry; a null on one side only never matches.
            if (str == null || startOrEndWithStr == null)
            {
                if (str == startOrEndWithStr)
                {
                    return true;
                }
                continue;
            }

            // Each entry is tried as both a prefix and a suffix: "photo.png" with {"img_", ".png"}
            // matches on the second entry. An empty entry matches any non-null str.
            if (str.startsWith(startOrEndWithStr) || str.endsWith(startOrEndWithStr))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否含有
     *
     * @param object       数字或字符串
     * @param containArray 需要检查的数组
     * @return 是否包含
     */
    public static boolean contain(Object object, Object containArray)
    {
        if (containArray == null) return false;
        if (object instanceof Number)
        {
            // Matching works as in indexOf, but the method stops with true on the first hit
            // instead of returning the position.
            for (int item : (int[]) containArray)
            {
                Integer boxed = item;
                if (boxed == object || boxed.equals(object))
                {
                    return true;
                }
            }
        } else if (object instanceof String)
        {
            for (String item : (String[]) containArray)
            {
                if (object == null && item == null)
                {
                    return true;
                }
                if (item.equals(object))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 不包含
     */
    public static boolean containNot(Object object, Object noContainArray)
    {
        // This also gives true when containArray is null or object is neither a Number nor a
        // String, because contain returns false in those cases.
        return !contain(object, noContainArray);
    }

    /**
     * 有任一对象为空则为空,返回true
     */
    public static boolean isEmptyOr(Object... array)
    {
        for (int i = 0; i < array.length; i++)
        {
            Object item = array[i];
            //基本判断
            boolean isEmpty = item == null;
            // Every item checked is logged, up to and including the first empty one.
            LogUtils.d("base-utils", "item=" + item+ "isEmpty=" + isEmpty);
            if (isEmpty)
            {
                return true;
            }

            //集合判断
            if (item instanceof Collection)//集合
            {
                // The checks run in this order, so a value that is both a Collection and an IEmpty
                // is judged by Collection.isEmpty alone.
                if (((Collection) item).isEmpty())
                {
                    return true;
                }
            } else if (item.getClass().isArray()) //数组
            {
                // Works for arrays of objects and primitive arrays such as int[].
                if (Array.getLength(item) == 0)
                {
                    return true;
                }
            } else if (item instanceof Map)
            {
                if (((Map) item).isEmpty())
                {
                    return true;
                }
            } else if (item instanceof IEmpty)
            {
                if (((IEmpty) item).isEmpty())
                {
                    return true;
                }
            }

        }
        // This is also reached with no arguments, so isEmptyOr() returns false.
        return false;
    }

    /**
     * 支持多种类型的为空判断
     */
    public static boolean isEmptyAll(Object... array)
    {
        //计算为空的数量
        int emptyCount = 0;
        // Unlike isEmptyOr, this loop counts over every item instead of stopping at the first
        // empty one.
        for (int i = 0; i < array.length; i++)
        {
            Object item = array[i];
            //基本判断
            if (item == null)
            {
                emptyCount++;
                continue;
            }

            boolean isEmpty = false;
            //集合判断
            if (item instanceof Collection)//集合
            {
                if (((Collection) item).isEmpty())
                {
                    isEmpty = true;
                }
            } else if (item.getClass().isArray()) //数组
            {
                // The same length check as in isEmptyOr, so primitive arrays work too.
                if (Array.getLength(item) == 0)
                {
                    isEmpty = true;
                }
            } else if (item instanceof Map)
            {
                if (((Map) item).isEmpty())
                {
                    isEmpty = true;
                }
            } else if (item instanceof IEmpty)
            {
                if (((IEmpty) item).isEmpty())
                {
                    isEmpty = true;
                }
            }

            if (isEmpty)
            {
                emptyCount++;
            }
        }
        // The result is true only when every argument is empty: isEmptyAll(null, new
        // ArrayList<>()) is true, and isEmptyAll(null, "") is false because a String never counts
        // as empty here. With no arguments the result is true, since 0 equals 0.
        return emptyCount == array.length;
    }
}
