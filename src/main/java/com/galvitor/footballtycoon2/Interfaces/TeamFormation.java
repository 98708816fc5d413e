/*
 * Three serializable formations; each toString returns the constant's own name, such as
 * FORMATION_442.
 */
package com.galvitor.footballtycoon2.Interfaces;

import java.io.Serializable;

public enum TeamFormation implements Serializable {
    FORMATION_442 { public String toString() { return "FORMATION_442"; } },
    FORMATION_433 { public String toString() { return "FORMATION_433"; } },
    FORMATION_532 { public String toString() { return "FORMATION_532"; } };
}
