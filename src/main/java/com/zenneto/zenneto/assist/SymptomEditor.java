/*
 * Contract that selects and returns a Symptom and exposes the selected country.
 */
package com.zenneto.zenneto.assist;

import com.zenneto.zenneto.assist.model.Symptom;

public interface SymptomEditor {
    String getSelectedCountry();
    void selectSymptom(Symptom text);
    Symptom getSymptom();
}
