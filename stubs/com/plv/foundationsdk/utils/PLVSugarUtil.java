// Stand-in for the Polyv live SDK (com.plv), live video that cannot be had here: small functional helpers.
package com.plv.foundationsdk.utils;

import java.util.ArrayList;
import java.util.List;

public final class PLVSugarUtil {

    private PLVSugarUtil() {
    }

    public interface Supplier<T> {
        T get();
    }

    public interface Function<T, R> {
        R apply(T t);
    }

    /** The supplier's value, or null when getting it throws a NullPointerException. */
    public static <T> T nullable(Supplier<T> supplier) {
        try {
            return supplier.get();
        } catch (NullPointerException e) {
            return null;
        }
    }

    /** Each element mapped; an empty list for a null list. */
    public static <T, R> List<R> transformList(List<T> list, Function<T, R> function) {
        List<R> result = new ArrayList<>();
        if (list != null) {
            for (T t : list) {
                result.add(function.apply(t));
            }
        }
        return result;
    }

    /** The pattern with each "{}" replaced by the next argument. */
    public static String format(String pattern, Object... args) {
        StringBuilder sb = new StringBuilder();
        int argIndex = 0;
        int from = 0;
        int at;
        while ((at = pattern.indexOf("{}", from)) >= 0) {
            sb.append(pattern, from, at);
            sb.append(argIndex < args.length ? String.valueOf(args[argIndex++]) : "{}");
            from = at + 2;
        }
        return sb.append(pattern.substring(from)).toString();
    }
}
