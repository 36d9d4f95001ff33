/*
 * Declares a bank account form whose three data calls each answer through Kotlin callbacks:
 * loadBanks delivers a String, loadBankAccountStatus delivers two lists in one call, and
 * updateBankAccount reports a Boolean.
 */
package com.zenneto.zenneto.miassistcard.clienteunico;

import com.zenneto.zenneto.api.model.DestinoCapitaResponse;
import com.zenneto.zenneto.api.model.TipoDocumentoCapitaResponse;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface BankAccountView {
    void close();
    /**
     * All five values are Strings, so swapping two of them still compiles; keep the order account
     * number, digit, bank code, status, signature.
     */
    void updateBankAccount(String accountNumber, String accountDigit, String bankCode, String status, String signature, Function1<? super Boolean, Unit> onComplete);
    void loadBanks(Function1<? super String, Unit> render);
    /**
     * Function2 hands both lists to the callback in one call: the TipoDocumentoCapitaResponse list
     * first, then the DestinoCapitaResponse list.
     */
    void loadBankAccountStatus(Function2<? super List<TipoDocumentoCapitaResponse>, ? super List<DestinoCapitaResponse>, Unit> result);
}
