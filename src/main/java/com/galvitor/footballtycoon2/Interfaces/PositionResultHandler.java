/*
 * Callback that reports a selection as a String key paired with a FootyRole.
 */
package com.galvitor.footballtycoon2.Interfaces;

public interface PositionResultHandler<T> {
    void onPositionSelected(String key, FootyRole role);
}
