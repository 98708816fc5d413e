/*
 * Declares an empty interface with no methods, so implementing it adds no behavior.
 */
package com.galvitor.footballtycoon2.Other.domain.Interfaces;

public interface ReloadDataChecker {
}
