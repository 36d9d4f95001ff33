package com.zenneto.zenneto.assist;

import com.zenneto.zenneto.api.model.MyCase;

import java.io.Serializable;

/**
 * Contract for an object that holds a case together with a title text and serializable extras.
 */
public interface CaseHolder {
    MyCase getCase();
    String getEmail();
    Serializable getExtras();
    void close();
}
