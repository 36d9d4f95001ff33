/*
 * Lets a component hand out the Inputable that describes its input.
 */
package com.zenneto.telemedsdk.utils;

public interface InputableProvider {

    public Inputable getIInputable();
}
