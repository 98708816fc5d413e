/*
 * Serializable player roles, each of which returns its own constant name from toString, while
 * roleEnumFromString maps such text back. Because the mapping is exact and case-sensitive, every
 * toString result round-trips to the same constant.
 */
package com.galvitor.footballtycoon2.Interfaces;

import java.io.Serializable;

public enum FootyRole implements Serializable {
    GK { public String toString() { return "GK"; } },
    DL { public String toString() { return "DL"; } },
    DC { public String toString() { return "DC"; } },
    DR { public String toString() { return "DR"; } },
    ML { public String toString() { return "ML"; } },
    MC { public String toString() { return "MC"; } },
    MR { public String toString() { return "MR"; } },
    AT { public String toString() { return "AT"; } },
    MG { public String toString() { return "MG"; } };

    /**
     * Helper method to get back a FootyRole Enum value from String
     * @param input String representation required
     * @return FootyRole Enum - if no match set to GK
     */
    public static FootyRole roleEnumFromString(String input) {
        // Switching on a String calls its hashCode, so a null input throws NullPointerException
        // instead of reaching the default. Any other unmatched text, such as "gk" or "ST", falls
        // through to GK.
        switch (input) {
            case "GK":
                return GK;
            case "DL":
                return DL;
            case "DC":
                return DC;
            case "DR":
                return DR;
            case "ML":
                return ML;
            case "MC":
                return MC;
            case "MR":
                return MR;
            case "AT":
                return AT;
            case "MG":
                return MG;
            default:
                return GK;
        }
    }
}
