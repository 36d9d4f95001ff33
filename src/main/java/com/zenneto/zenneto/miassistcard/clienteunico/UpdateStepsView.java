/*
 * Declares a step flow: loadStep takes an int id and delivers a LeerReintegroDetailInfo together
 * with one of the nested UpdateType constants, and finishSteps takes no arguments.
 */
package com.zenneto.zenneto.miassistcard.clienteunico;

import com.zenneto.zenneto.api.model.LeerReintegroDetailInfo;

import kotlin.Unit;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.functions.Function2;

public interface UpdateStepsView {
    void finishSteps();
    void loadStep(int id, Function2<? super LeerReintegroDetailInfo, ? super UpdateType, Unit> listener);

    enum UpdateType {
        NONE,
        UPDATE_BANKACOUNT,
        UPDATE_DOCUMENTS,
        UPDATE_BANKACOUNT_DOCUMENTS;

        public static EnumEntries<UpdateType> getEntries() {
            return $ENTRIES;
        }

        /**
         * Built once from values() when the enum initializes, so getEntries returns the same
         * shared list on each call, whereas values() returns a fresh array copy each time.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    }
}
