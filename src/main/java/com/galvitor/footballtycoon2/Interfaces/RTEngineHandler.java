/*
 * Single no-argument callback, onAnimationCompletion; its type parameter T is unused.
 */
package com.galvitor.footballtycoon2.Interfaces;

public interface RTEngineHandler<T> {
    void onAnimationCompletion();
}
