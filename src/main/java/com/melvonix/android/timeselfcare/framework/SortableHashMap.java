/*
 * Groups items into lists under comparable keys and presents them as one flat sequence of rows:
 * each key in sorted order, followed by that key's items. keys() fixes the order, and size, getKey
 * and getItem all index into that same flattened sequence, rebuilding it on every call. Changing
 * the key order with overrideKeySort, or adding keys or items, therefore shifts row indexes.
 */
package com.melvonix.android.timeselfcare.framework;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SortableHashMap<K extends Comparable<K> ,T> {

    @SuppressWarnings("unchecked")
    private Class mKeyClass;
    /**
     * Each key maps to its own list. put(K, List) stores the given list itself, so later adds
     * through put(K, T) also change that caller's list.
     */
    private final Map<K, List<T>> mStorage = new HashMap<>();

    private Comparator<K> mCustomKeySort;

    public SortableHashMap() {
        //empty
    }

    /**
     * putAll copies the map entries, but the lists stay shared with the argument.
     */
    public SortableHashMap(Map<K, List<T>> storage) {
        mStorage.putAll(storage);
    }

    /**
     * A null comparator restores natural key ordering.
     */
    public void overrideKeySort(Comparator<K> comparator) {
        mCustomKeySort = comparator;
    }

    public void put(K key, List<T> value) {
        mKeyClass = key.getClass();
        mStorage.put(key, value);
    }

    public void put(K key, T value) {
        List<T> items = mStorage.get(key);
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(value);
        // Going through put(K, List) stores the list when the key is new and records the key
        // class.
        put(key, items);
    }

    public void remove(K key) {
        mStorage.remove(key);
    }

    public void clear() {
        mStorage.clear();
    }

    public List<K> keys() {
        List<K> keys = new ArrayList<>();
        for (K key : mStorage.keySet()) {
            keys.add(key);
        }
        if (mCustomKeySort != null) {
            Collections.sort(keys, mCustomKeySort);
        } else {
            Collections.sort(keys);
        }
        return keys;
    }

    public int size() {
        // Counts one row per key plus one per item. Keys A with two items and B with one give 2 +
        // 3 = 5 rows, matching indexes 0 to 4 in getKey and getItem.
        int size = keys().size();
        for (K key : mStorage.keySet()) {
            size += getItemCount(key);
        }
        return size;
    }

    public int getItemCount(K key) {
        if (mStorage.keySet().contains(key)) {
            return getItems(key).size();
        }
        return 0;
    }

    public List<T> getItems(K key) {
        return mStorage.get(key);
    }

    // ASSUMPTION: calling this method after all items that they wish to provide have already been added.
    @SuppressWarnings("unchecked")
    public K getKey(int index) {
        List<Object> listWithSubList = new ArrayList<>();
        List<K> keys = keys();
        boolean isKeyRow = false;
        for (K key :
                keys) {
            // Before a key is added, the list size equals that key's row index. With A (two items)
            // then B, B sits at index 3, so index 3 marks a key row and index 1 does not.
            isKeyRow |= listWithSubList.size() == index;
            listWithSubList.add(key);
            List<T> voiceLines = getItems(key);
            listWithSubList.addAll(voiceLines);
        }
        try {
            // K erases to Comparable, so a non-Comparable item throws here and yields null. A
            // Comparable item is rejected by the key row check instead. An out-of-range index throws
            // IndexOutOfBoundsException, which is not caught.
            K key = (K) listWithSubList.get(index);
            if (isKeyRow) {
                return key;
            } else {
                return null;
            }
        } catch (ClassCastException e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public T getItem(int index) {
        List<Object> listWithSubList = new ArrayList<>();
        List<K> keys = keys();
        for (K key :
                keys) {
            listWithSubList.add(key);
            List<T> voiceLines = getItems(key);
            listWithSubList.addAll(voiceLines);
        }
        try {
            // At a key row this returns the key object itself: with the example above, index 0
            // gives A and index 1 gives A's first item.
            return (T) listWithSubList.get(index);
        } catch (ClassCastException e) {
            return null;
        }
    }
    
}
