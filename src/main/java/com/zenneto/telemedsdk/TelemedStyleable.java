/*
 * Re-exports the InputField styleable array and its attribute indices, so view code can read the
 * attributes declared for InputField. Each index is a position inside that array. It is only
 * meaningful with a TypedArray obtained from the same array, for example through
 * obtainStyledAttributes(attrs, InputField).
 */
package com.zenneto.telemedsdk;

/**
 * The SDK's styleable arrays and attribute indices under the names its views read; a map onto
 * R.styleable (res/values/attrs.xml).
 */
public final class TelemedStyleable {
    /**
     * The order of attributes in this array sets the index values below, so the array and its
     * indices must come from the same R.
     */
    public static final int[] InputField = R.styleable.InputField;
    public static final int InputField_hint = R.styleable.InputField_hint;
    public static final int InputField_textColor = R.styleable.InputField_textColor;
    public static final int InputField_hintColor = R.styleable.InputField_hintColor;
    public static final int InputField_colorNormal = R.styleable.InputField_colorNormal;
    public static final int InputField_colorFocus = R.styleable.InputField_colorFocus;
    public static final int InputField_backgroundTint = R.styleable.InputField_backgroundTint;
    /**
     * The required flag is what decides whether an input counts toward ACFormRC's required inputs.
     */
    public static final int InputField_required = R.styleable.InputField_required;
    public static final int InputField_editable = R.styleable.InputField_editable;
    public static final int InputField_filter = R.styleable.InputField_filter;
    public static final int InputField_label = R.styleable.InputField_label;
    public static final int InputField_labelStyle = R.styleable.InputField_labelStyle;
    public static final int InputField_textStyle = R.styleable.InputField_textStyle;
    public static final int InputField_errorStyle = R.styleable.InputField_errorStyle;

    private TelemedStyleable() {
    }
}
