/*
 * Declares a passenger relation step: isRelationValid and two String getters expose state, and
 * savePassenger submits a Pasajero with a Parentesco and reports a Boolean through its callback.
 */
package com.zenneto.zenneto.miassistcard.clienteunico;

import com.zenneto.zenneto.api.model.Parentesco;
import com.zenneto.zenneto.api.model.Pasajero;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface PassengerRelationView {

    boolean isRelationValid();

    void savePassenger(Pasajero passenger, Parentesco parentesco, Function1<? super Boolean, Unit> callback);

    String getPassengerName();

    String getSelectedCountry();
}
