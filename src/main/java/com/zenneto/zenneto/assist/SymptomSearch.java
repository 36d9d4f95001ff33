/*
 * Contract that searches symptoms by a term, reporting a Boolean to a callback, and exposes a
 * Symptom and the selected country.
 */
package com.zenneto.zenneto.assist;

import com.zenneto.zenneto.assist.model.Symptom;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface SymptomSearch {
    void searchSymptoms(String term1, Function1<? super Boolean, Unit> callback);
    Symptom getSymptom();
    String getSelectedCountry();
}
