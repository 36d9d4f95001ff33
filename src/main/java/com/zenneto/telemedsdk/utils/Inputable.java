/*
 * Describes one form input: its placeholder, current value, option map, input type, and whether it
 * is required and editable. InputType pairs each kind of input with a type string and a numeric
 * code.
 */
package com.zenneto.telemedsdk.utils;

import java.util.LinkedHashMap;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public interface Inputable {

    public String getRCPlaceholder();

    void setInputableValue(String str);

    public String getInputableValue();

    /**
     * A LinkedHashMap keeps the options in insertion order.
     */
    public LinkedHashMap<String, String> getOptions();

    public InputType getInputType();

    public boolean isInputRequired();

    public boolean isEditable();

    public enum InputType {
        /**
         * The codes run 0 to 4 for the real kinds, while INVALID uses 99, so a code does not equal
         * the ordinal for every constant.
         */
        AC_TEXT("String", 0),
        AC_NUMBER("Int32", 1),
        AC_DATE_TIME("DateTime", 2),
        AC_OPTIONS("DropDown", 3),
        AC_PASSWORD("Password", 4),
        INVALID("Invalid", 99);


        private final String typeString;
        private final int value;


        /**
         * Built once from values(), this exposes the constants as a Kotlin EnumEntries list in
         * declaration order.
         */
        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());


        public final String getTypeString() {
            return this.typeString;
        }

        public final int getValue() {
            return this.value;
        }

        public static EnumEntries<InputType> getEntries() {
            return entries;
        }

        InputType(String typeString, int value) {

            this.typeString = typeString;
            this.value = value;
        }
    }
}
