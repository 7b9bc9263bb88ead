/*
 * Search type codes kept as Strings, so callers must compare them as text, not as numbers.
 */
package net.vellarex.club.commonsearch.data;

public interface SearchConstants {
    interface SearchType {
        // 1好友 2/SDEP 生态大会嘉宾 3直播切片
        public static final String Friend = "1";
        public static final String SDEP_GUEST = "2";
        public static final String Live_Slice = "3";
    }
}
