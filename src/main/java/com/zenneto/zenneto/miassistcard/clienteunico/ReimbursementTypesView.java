/*
 * Declares a reimbursement type picker: getTypes returns MyReimbursement entries while getLabels
 * returns ReimbursementType values, and setType and setActive each report a Boolean through their
 * callbacks.
 */
package com.zenneto.zenneto.miassistcard.clienteunico;

import com.zenneto.zenneto.api.model.MyReimbursement;
import com.zenneto.zenneto.reimbursement.model.ReimbursementType;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ReimbursementTypesView {

    void setType(ReimbursementType type, Function1<? super Boolean, Unit> callback);

    List<MyReimbursement> getTypes();

    void setActive(boolean isEdit, Function1<? super Boolean, Unit> callback);

    List<ReimbursementType> getLabels();
}
