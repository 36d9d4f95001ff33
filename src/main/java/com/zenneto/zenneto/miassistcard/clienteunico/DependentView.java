/*
 * Declares a dependent-registration contract. Boolean checks and getters expose the form state,
 * loadRelations and loadPassengers each deliver a String-to-String map through a callback, and
 * registerDependent submits a CustomerInfo with a Parentesco and reports a Boolean.
 */
package com.zenneto.zenneto.miassistcard.clienteunico;

import com.zenneto.zenneto.api.model.CustomerInfo;
import com.zenneto.zenneto.api.model.Dependiente;
import com.zenneto.zenneto.api.model.Parentesco;
import com.zenneto.zenneto.api.model.Pasajero;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface DependentView {
    boolean isSaved();
    void clearForm();
    boolean isEligible();
    Pasajero getPassenger();
    Dependiente getDependent();
    /**
     * Customer is not imported, so it resolves to a type in this same package.
     */
    Customer getCustomer();

    void loadRelations(Function1<? super Map<String, String>, Unit> callback);
    void loadPassengers(Function1<? super Map<String, String>, Unit> callback);
    void registerDependent(CustomerInfo customerInfo, Parentesco parentesco, Function1<? super Boolean, Unit> callback);
}
