/*
 * Holds distinct elements as the keys of an ArrayMap that maps each element to itself, and
 * contains, remove, size and iteration all defer to those keys. Adding from another UniqueArraySet
 * copies its map with one putAll rather than element by element.
 */
package com.google.android.gms.common.util;

import android.support.v4.util.ArrayMap;
import android.support.v4.util.SimpleArrayMap;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;

public class UniqueArraySet<E> extends AbstractSet<E> {
    private final ArrayMap<E, E> map;

    public UniqueArraySet() {
        this.map = new ArrayMap<>();
    }

    public UniqueArraySet(int initialCapacity) {
        this.map = new ArrayMap<>(initialCapacity);
    }

    public UniqueArraySet(Collection<E> col) {
        this(col.size());
        addAll(col);
    }

    /**
     * Returns false without touching the map when the element is already a key, so the instance
     * stored first is kept.
     */
    public boolean add(E object) {
        if (this.map.containsKey(object)) {
            return false;
        }
        this.map.put(object, object);
        return true;
    }

    public boolean addAll(Collection<? extends E> col) {
        if (col instanceof UniqueArraySet) {
            return addAllFromSet((UniqueArraySet) col);
        }
        return super.addAll(col);
    }

    public void clear() {
        this.map.clear();
    }

    public boolean contains(Object object) {
        return this.map.containsKey(object);
    }

    public Iterator<E> iterator() {
        return this.map.keySet().iterator();
    }

    public boolean remove(Object object) {
        if (!this.map.containsKey(object)) {
            return false;
        }
        this.map.remove(object);
        return true;
    }

    public int size() {
        return this.map.size();
    }

    /**
     * Reports a change by comparing sizes, because putting keys that are already present leaves
     * the size unchanged: 3 elements before and 3 after returns false.
     */
    public boolean addAllFromSet(UniqueArraySet<? extends E> col) {
        int oldSize = size();
        this.map.putAll((SimpleArrayMap) col.map);
        if (size() > oldSize) {
            return true;
        }
        return false;
    }
}
