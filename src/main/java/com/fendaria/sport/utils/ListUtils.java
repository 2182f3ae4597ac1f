package com.fendaria.sport.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 集合工具类
 */
public class ListUtils {

    /** True for null or an empty list. */
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Cuts list into consecutive parts of at most size elements, in order; the last part holds
     * the rest. E.g. 20001 points with size 8000 give parts of 8000, 8000 and 4001. Null or an
     * empty list gives no parts. The parts are copies, so later changes to list don't reach them.
     */
    public static <T> List<List<T>> splitList(List<T> list, int size) {
        List<List<T>> parts = new ArrayList<>();
        if (list == null || size <= 0) {
            return parts;
        }
        for (int from = 0; from < list.size(); from += size) {
            parts.add(new ArrayList<>(list.subList(from, Math.min(list.size(), from + size))));
        }
        return parts;
    }
}
