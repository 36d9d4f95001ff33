/*
 * Keeps one static list shared by all callers; getItems returns that same mutable list.
 */
package com.zenneto.telemedsdk.utils;

import java.util.ArrayList;

public abstract class ItemRegistry {
    private static final ArrayList items = new ArrayList();

    public static final ArrayList getItems() {
        return items;
    }
}
