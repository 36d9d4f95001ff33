package com.zenneto.zenneto.miassistcard.clienteunico;

import com.zenneto.zenneto.reimbursement.model.update.UpdateBankAccount;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Bank account update screen; the files list is a raw ArrayList, so element types go unchecked.
 */
public interface BankAccountUpdateView {
    void close();
    /**
     * The callback is named for submitting bank data, which happens after the upload.
     */
    void uploadBankFiles(ArrayList files, Function1 submitBankData);
    UpdateBankAccount getBankAccount();
}
