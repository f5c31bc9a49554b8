package com.meldatra.tmyl.bean.other;

import androidx.core.util.ObjectsCompat;

import com.google.gson.annotations.JsonAdapter;
import com.meldatra.tmyl.network.KeyValuePairAdapter;

/**
 * Gson uses KeyValuePairAdapter for this type instead of its default field mapping.
 */
@JsonAdapter(KeyValuePairAdapter.class)
public class KeyValuePair<F, S> {
    public final F first;
    public final S second;

    public KeyValuePair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Checks the two objects for equality by delegating to their respective
     * equals methods.
     */
    @Override
    public boolean equals(Object o) {
        // Any KeyValuePair matches regardless of generic types, since type arguments are erased at
        // runtime.
        if (!(o instanceof KeyValuePair)) return false;
        KeyValuePair<?, ?> p = (KeyValuePair<?, ?>) o;
        return ObjectsCompat.equals(p.first, first) && ObjectsCompat.equals(p.second, second);
    }

    /**
     * Compute a hash code using the hash codes of the underlying objects
     */
    @Override
    public int hashCode() {
        // XOR makes a pair and its swap, such as (a, b) and (b, a), hash the same, and equal parts
        // hash to 0.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "KeyValuePair{" +
                "" + first +
                " " + second +
                '}';
    }

    /**
     * Convenience method for creating an appropriately typed pair.
     */
    public static <A, B> KeyValuePair<A, B> create(A a, B b) {
        return new KeyValuePair<A, B>(a, b);
    }
}
