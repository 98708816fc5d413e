/*
 * Serializable fixture kind with one value, whose toString returns its own constant name.
 */
package com.galvitor.footballtycoon2.Interfaces;

import java.io.Serializable;

public enum FixtureType implements Serializable {
    FIXTURE_TYPE_SUPER_LEAGUE { public String toString() { return "FIXTURE_TYPE_SUPER_LEAGUE"; } };
}
