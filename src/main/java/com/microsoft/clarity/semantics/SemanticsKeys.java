/*
 * Holds one Compose semantics key, ClarityMask, merged by ClarityMaskMergePolicy.
 */
package com.microsoft.clarity.semantics;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

public abstract class SemanticsKeys {

    public static final SemanticsPropertyKey clarityMask = new SemanticsPropertyKey("ClarityMask", ClarityMaskMergePolicy.INSTANCE);
}
