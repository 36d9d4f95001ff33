/*
 * Declares a bank account update contract. getBankAccount supplies an UpdateBankAccount,
 * uploadBankFiles takes an ArrayList of UpdateBankAccountPaymentInfo entries and reports a Boolean
 * through its callback, and close takes no arguments and returns nothing.
 */
package com.zenneto.zenneto.miassistcard.clienteunico;

import com.zenneto.zenneto.reimbursement.model.update.UpdateBankAccount;
import com.zenneto.zenneto.reimbursement.model.update.UpdateBankAccountPaymentInfo;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Bank account update screen.
 */
public interface BankAccountUpdateView {
    void close();
    void uploadBankFiles(ArrayList<UpdateBankAccountPaymentInfo> files, Function1<? super Boolean, Unit> submitBankData);
    UpdateBankAccount getBankAccount();
}
