/*
 * Contract for a passenger form that exposes the Pasajero, a Serializable payload, the
 * express-case request, the country and a status text, and shows and hides a loading state.
 */
package com.zenneto.zenneto.assist;

import com.zenneto.zenneto.api.model.Pasajero;
import com.zenneto.zenneto.assist.model.RequestCreateExpressCase;

import java.io.Serializable;

public interface PassengerFormView {
    Pasajero getPassenger();
    Serializable getPayload();
    RequestCreateExpressCase getExpressCaseRequest();
    String getSelectedCountry();
    void showLoading();
    void hideLoading();
    String getStatusText();
}
