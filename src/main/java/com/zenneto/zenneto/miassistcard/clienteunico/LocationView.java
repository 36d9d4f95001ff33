/*
 * Declares location-selection operations. getMasks supplies the Mask options, saveLocation submits
 * a chosen Mask with place text and coordinates and reports a Boolean, and requestLocation takes
 * coordinates plus a no-argument Function0 callback.
 */
package com.zenneto.zenneto.miassistcard.clienteunico;

import com.zenneto.zenneto.api.model.Mask;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface LocationView {

    /**
     * lat and lng sit between mainText and secondaryText, and placeId comes last, so the compiler
     * cannot catch a swap among the three strings.
     */
    void saveLocation(Mask selectedMask, String mainText, double lat, double lng, String secondaryText, String placeId, Function1<? super Boolean, Unit> saveCallback);

    void requestLocation(double lat, double lng, Function0<Unit> loadRadius);

    ArrayList<Mask> getMasks();
}
