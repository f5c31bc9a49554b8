package com.comm.lib.net.rx;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.BiFunction;

/**
 * Zips two API answers into a list, first then second, for ResultFunction to unwrap.
 */
public class ZipListFunction implements BiFunction<Object, Object, List<Object>> {

    @Override
    public List<Object> apply(Object first, Object second) {
        // Fixed order: index 0 is the first source and index 1 the second.
        List<Object> list = new ArrayList<>(2);
        list.add(first);
        list.add(second);
        return list;
    }
}
