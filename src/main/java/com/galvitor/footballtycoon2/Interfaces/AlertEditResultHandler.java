/*
 * Callback where onYes receives a String value and onNo takes none.
 */
package com.galvitor.footballtycoon2.Interfaces;

public interface AlertEditResultHandler<T> {
    void onYes(String value);
    void onNo();
}
