/*
 * Re-exports the generated styleable arrays and their attribute indices as static constants of one
 * final class, for use with obtainStyledAttributes and the TypedArray getters. Each index is a
 * position inside the array declared just above it, not an attribute id, so an index only reads
 * the right value together with that array. The constants are grouped by styleable, and some
 * groups carry a name other than the styleable they point to.
 */
package com.zenneto.zenneto;

/**
 * The styleable arrays and attribute indices the app's custom views (utiles) read; a map onto
 * R.styleable (res/values/attrs.xml).
 */
public final class Styleables {
    /**
     * Indices such as ACInputFiles_maxFiles are positions into this array. Reading one from a
     * TypedArray built with another array returns whatever attribute sits at that position.
     */
    public static final int[] ACInputFiles = R.styleable.ACInputFiles;
    public static final int ACInputFiles_helpButton = R.styleable.ACInputFiles_helpButton;
    public static final int ACInputFiles_helpText = R.styleable.ACInputFiles_helpText;
    public static final int ACInputFiles_helpTitle = R.styleable.ACInputFiles_helpTitle;
    public static final int ACInputFiles_editable = R.styleable.ACInputFiles_editable;
    public static final int ACInputFiles_required = R.styleable.ACInputFiles_required;
    public static final int ACInputFiles_maxFiles = R.styleable.ACInputFiles_maxFiles;
    public static final int ACInputFiles_maxFilesMessage = R.styleable.ACInputFiles_maxFilesMessage;
    public static final int ACInputFiles_maxCaptureSize = R.styleable.ACInputFiles_maxCaptureSize;
    public static final int ACInputFiles_captureSizeError = R.styleable.ACInputFiles_captureSizeError;
    public static final int ACInputFiles_maxSize = R.styleable.ACInputFiles_maxSize;
    public static final int ACInputFiles_sizeError = R.styleable.ACInputFiles_sizeError;
    public static final int ACInputFiles_placeholder = R.styleable.ACInputFiles_placeholder;
    public static final int ACInputFiles_displayTitle = R.styleable.ACInputFiles_displayTitle;
    public static final int ACInputFiles_titleText = R.styleable.ACInputFiles_titleText;

    /**
     * The arrays come from ACInputTags, but the group is exposed as inputTagsAttrs. Its indices
     * carry the same prefix, so each stays paired with its array.
     */
    public static final int[] inputTagsAttrs = R.styleable.ACInputTags;
    public static final int inputTagsAttrs_infoPositive = R.styleable.ACInputTags_infoPositive;
    public static final int inputTagsAttrs_infoBody = R.styleable.ACInputTags_infoBody;
    public static final int inputTagsAttrs_infoTitle = R.styleable.ACInputTags_infoTitle;
    public static final int inputTagsAttrs_editable = R.styleable.ACInputTags_editable;
    public static final int inputTagsAttrs_required = R.styleable.ACInputTags_required;
    public static final int inputTagsAttrs_maxTags = R.styleable.ACInputTags_maxTags;
    public static final int inputTagsAttrs_placeholder = R.styleable.ACInputTags_placeholder;
    public static final int inputTagsAttrs_hint = R.styleable.ACInputTags_hint;

    /**
     * Only the editable attribute of ACSelectPax has an index here.
     */
    public static final int[] selectPaxAttrs = R.styleable.ACSelectPax;
    public static final int selectPaxAttrs_editable = R.styleable.ACSelectPax_editable;

    /**
     * These are the app's own ACToolbarTransparente attributes. They are not the SDK's
     * ACToolbarTransparenteRC styleable, which that toolbar class reads itself.
     */
    public static final int[] toolbarTransparenteAttrs = R.styleable.ACToolbarTransparente;
    public static final int toolbarTransparenteAttrs_background = R.styleable.ACToolbarTransparente_background;
    public static final int toolbarTransparenteAttrs_textWhite = R.styleable.ACToolbarTransparente_textWhite;
    public static final int toolbarTransparenteAttrs_textAllCaps = R.styleable.ACToolbarTransparente_textAllCaps;
    public static final int toolbarTransparenteAttrs_backVisible = R.styleable.ACToolbarTransparente_backVisible;
    public static final int toolbarTransparenteAttrs_titleMaxLines = R.styleable.ACToolbarTransparente_titleMaxLines;
    public static final int toolbarTransparenteAttrs_title = R.styleable.ACToolbarTransparente_title;

    /**
     * The private constructor keeps the class from being instantiated; it only holds constants.
     */
    private Styleables() {
    }
}
