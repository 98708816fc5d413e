/*
 * Single no-argument callback, onCompletion; its type parameter T is unused.
 */
package com.galvitor.footballtycoon2.Interfaces;

public interface FSProgressCompletionHandler<T> {
    void onCompletion();
}
