/*
 * Finds, removes and replaces an element in arrays, lists and maps by one matching rule: the same
 * reference, or else the searched object implements IIsSame and its isSame accepts the candidate.
 * Array and list methods pass the position to isSame, map methods pass -1, and the first match in
 * iteration order wins. These are instance methods, so callers need a ListUtils object. Lookups
 * that find nothing return -1, null or an empty string.
 */
package net.kd.baseutils.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.kd.basedata.IIsSame;

/**
 * List工具类
 */
public class ListUtils {

    /**
     * Returns -1 for a null or empty array or when nothing matches. Identity is tried first, so a
     * null p finds the first null slot. isSame is called on p, never on the element.
     */
    public <P> int indexOf(P[] pArr, P p) {
        if (pArr != null && pArr.length != 0) {
            for (int i = 0; i < pArr.length; i++) {
                P element = pArr[i];
                if (p == element) {
                    return i;
                } else if (p instanceof IIsSame && ((IIsSame) p).isSame(element, i)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public <P> P find(P[] pArr, P p) {
        int index = indexOf(pArr, p);
        return index < 0 ? null : pArr[index];
    }

    /**
     * Returns null, not the original array, when nothing matches. Otherwise it returns a new array
     * one element shorter with the first match left out, and pArr itself is not changed.
     */
    public <P> P[] remove(P[] pArr, P p) {
        int index = indexOf(pArr, p);
        if (index < 0) {
            return null;
        } else {
            List<P> pList = new ArrayList<>();
            for (int i = 0; i < pArr.length; i++) {
                if (i != index) {
                    pList.add(pArr[i]);
                }
            }
            // 保持与原数组相同的元素类型
            return pList.toArray(Arrays.copyOf(pArr, 0));
        }
    }

    /**
     * Writes newP over the first matching slot in place and returns newP itself, whereas the List
     * and Map versions return the element that was replaced.
     */
    public <P> P replace(P[] pArr, P newP) {
        int index = indexOf(pArr, newP);
        if (index < 0) {
            return null;
        }
        pArr[index] = newP;
        return newP;
    }

    //-------------------------------------------------------------------------------------------------------------------

    public <P> int indexOf(List<P> pList, P p) {
        if (pList != null && !pList.isEmpty()) {
            for (int i = 0; i < pList.size(); i++) {
                P element = pList.get(i);
                if (p == element) {
                    return i;
                } else if (p instanceof IIsSame && ((IIsSame) p).isSame(element, i)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public <P> P find(List<P> pList, P p) {
        int index = indexOf(pList, p);
        return index < 0 ? null : pList.get(index);
    }

    public <P> P remove(List<P> pList, P p) {
        int index = indexOf(pList, p);
        // List.remove(int) returns the element that was stored, which may be a different object
        // from p when isSame made the match.
        return index < 0 ? null : pList.remove(index);
    }

    public <P> P replace(List<P> pList, P newP) {
        int index = indexOf(pList, newP);
        return index < 0 ? null : pList.set(index, newP);
    }

    //-------------------------------------------------------------------------------------------------------------------

    public <P> Object keyOf(Map<Object, P> pMap, P p) {
        // Entries have no position, so -1 is passed to isSame.
        if (pMap != null && !pMap.isEmpty()) {
            for (Map.Entry<Object, P> entry : pMap.entrySet()) {
                P element = entry.getValue();
                if (p == element) {
                    return entry.getKey();
                } else if (p instanceof IIsSame && ((IIsSame) p).isSame(element, -1)) {
                    return entry.getKey();
                }
            }
        }
        // A null map, an empty map or no match all give an empty string rather than null.
        return "";
    }

    public <P> P find(Map<Object, P> pMap, P p) {
        if (pMap != null && !pMap.isEmpty()) {
            for (Map.Entry<Object, P> entry : pMap.entrySet()) {
                P element = entry.getValue();
                if (p == element) {
                    return element;
                } else if (p instanceof IIsSame && ((IIsSame) p).isSame(element, -1)) {
                    return element;
                }
            }
        }
        return null;
    }

    public <P> P remove(Map<Object, P> pMap, P p) {
        if (pMap != null && !pMap.isEmpty()) {
            // Removing through the iterator keeps the traversal valid, and the method returns
            // right after the first removal.
            Iterator<Map.Entry<Object, P>> iterator = pMap.entrySet().iterator();
            while (iterator.hasNext()) {
                P element = iterator.next().getValue();
                if (p == element) {
                    iterator.remove();
                    return element;
                } else if (p instanceof IIsSame && ((IIsSame) p).isSame(element, -1)) {
                    iterator.remove();
                    return element;
                }
            }
        }
        return null;
    }

    public <P> P replace(Map<Object, P> pMap, P newP) {
        if (pMap != null && !pMap.isEmpty()) {
            for (Map.Entry<Object, P> entry : pMap.entrySet()) {
                P element = entry.getValue();
                if (newP == element) {
                    // The loop returns right after put, so iteration never continues after the map
                    // is written. The old value is returned.
                    pMap.put(entry.getKey(), newP);
                    return element;
                } else if (newP instanceof IIsSame && ((IIsSame) newP).isSame(element, -1)) {
                    pMap.put(entry.getKey(), newP);
                    return element;
                }
            }
        }
        return null;
    }

}
