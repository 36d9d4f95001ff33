/*
 * Abstract base class with no state and only a public no-argument constructor.
 */
package com.zenneto.zenneto.assist;

public abstract class BaseCoordinator {
    public BaseCoordinator() {
    }
}
