package com.zenneto.zenneto.assist;

import com.zenneto.zenneto.api.model.MyCase;

import java.io.Serializable;

/**
 * Contract for an object that holds a case together with a label and serializable extras.
 */
public interface CaseHolder {
    MyCase getCase();
    String getLabel();
    Serializable getExtras();
    void close();
}
