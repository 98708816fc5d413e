/*
 * Callback with onResponse carrying an int choice and onBack with none.
 */
package com.galvitor.footballtycoon2.Interfaces;

public interface ManagerPopupHandler<T> {
    void onResponse(int response);
    void onBack();
}
