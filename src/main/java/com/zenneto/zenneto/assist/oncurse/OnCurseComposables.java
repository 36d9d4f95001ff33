/*
 * Holds two composable lambdas in static fields: spacerContent wraps renderSpacer and
 * topBarContent wraps renderTopBar. renderTopBar passes spacerContent to v.a, so the spacer is
 * drawn as part of the top bar. Only getTopBarContent is public, so the spacer can be reached only
 * through the top bar.
 */
package com.zenneto.zenneto.assist.oncurse;

import androidx.compose.foundation.layout.b2;
import androidx.compose.foundation.layout.i1;
import androidx.compose.material3.v;
import androidx.compose.runtime.internal.g;
import androidx.compose.runtime.m;
import androidx.compose.runtime.w;
import androidx.compose.ui.unit.h;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: FrgOnCurseAssist.kt */
public final class OnCurseComposables {
    public static final OnCurseComposables INSTANCE = new OnCurseComposables();
    private static Function2 spacerContent = g.b(-633221218, false, (Function2) (composer, changed) -> OnCurseComposables.renderSpacer((m) composer, (int) changed));
    private static Function2 topBarContent = g.b(2047769586, false, (Function2) (composer, changed) -> OnCurseComposables.renderTopBar((m) composer, (int) changed));

    /**
     * Both render methods use the same gate. composable.o receives (index & 3) != 2 and index & 1,
     * and the body runs only when it returns true; otherwise composable.K() is called. For index 2
     * the first argument is false, and for index 3 it is true with a second argument of 1. Within
     * the body, w.U and w.T run as a pair, and only when w.L() returns true.
     */
    private static final Unit renderTopBar(m composable, int index) {
        if (composable.o((index & 3) != 2, index & 1)) {
            if (w.L()) {
                w.U(2047769586, index, -1, "com.zenneto.zenneto.assist.oncurse.ComposableSingletons$FrgOnCurseAssistKt.lambda$2047769586.<anonymous> (FrgOnCurseAssist.kt:73)");
            }
            v.a(null, null, null, spacerContent, composable, 3072, 7);
            if (w.L()) {
                w.T();
            }
        } else {
            composable.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit renderSpacer(m composable, int index) {
        if (composable.o((index & 3) != 2, index & 1)) {
            if (w.L()) {
                w.U(-633221218, index, -1, "com.zenneto.zenneto.assist.oncurse.ComposableSingletons$FrgOnCurseAssistKt.lambda$-633221218.<anonymous> (FrgOnCurseAssist.kt:74)");
            }
            b2.a(i1.m(androidx.compose.ui.m.a_4, h.k(35)), composable, 6);
            if (w.L()) {
                w.T();
            }
        } else {
            composable.K();
        }
        return Unit.INSTANCE;
    }

    
    public final Function2 getTopBarContent() {
        return topBarContent;
    }
}
