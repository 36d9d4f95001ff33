/*
 * Reports whether a component is valid and ready, and accepts a listener that receives a Boolean
 * readiness flag.
 */
package com.zenneto.telemedsdk.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ReadyNotifier {

    public boolean isValid();

    public boolean isReady();

    public void setIsReadyListener(Function1<? super Boolean, Unit> function1);
}
