/*
 * Three constants; getEntries returns an EnumEntries list that is built once from values() and
 * kept in a static field, so every call returns the same instance.
 */
package com.zenneto.zenneto.assist;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ContactMethod {
    NINGUNO,
    EMAIL,
    TELEFONO;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ContactMethod> getEntries() {
        return $ENTRIES;
    }
}
