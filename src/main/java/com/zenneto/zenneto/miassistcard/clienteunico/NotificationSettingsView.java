/*
 * Declares one notification toggle that reports a Boolean result through a Kotlin Function1
 * callback.
 */
package com.zenneto.zenneto.miassistcard.clienteunico;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface NotificationSettingsView {
    void setNotificationsEnabled(boolean enabled, Function1<? super Boolean, Unit> callback);
}
