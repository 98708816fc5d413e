/*
 * Two-way callback, onYes and onNo, neither taking arguments; T is unused.
 */
package com.galvitor.footballtycoon2.Interfaces;

public interface AlertResultHandler<T> {
    void onYes();
    void onNo();
}
