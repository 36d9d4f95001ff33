package com.zenneto.zenneto.miassistcard.clienteunico;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Bank account screen contract; results come back through Kotlin function callbacks, not return
 * values.
 */
public interface BankAccountView {
    void close();
    /**
     * The five string fields are passed positionally, so swapping two of them would still compile.
     */
    void updateBankAccount(String accountNumber, String accountDigit, String bankCode, String status, String signature, Function1 onComplete);
    void loadBanks(Function1 render);
    void loadBankAccountStatus(Function2 result);
}
