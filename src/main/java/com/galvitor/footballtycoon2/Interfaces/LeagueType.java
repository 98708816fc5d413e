/*
 * Three serializable league kinds. Each constant's toString returns exactly its own name, the same
 * text name() gives.
 */
package com.galvitor.footballtycoon2.Interfaces;

import java.io.Serializable;

public enum LeagueType implements Serializable {
    LEAGUE_TYPE_DOMESTIC { public String toString() { return "LEAGUE_TYPE_DOMESTIC"; } },
    LEAGUE_TYPE_CHAMPS_LEAGUE { public String toString() { return "LEAGUE_TYPE_CHAMPS_LEAGUE"; } },
    LEAGUE_TYPE_EUROPA_LEAGUE { public String toString() { return "LEAGUE_TYPE_EUROPA_LEAGUE"; } };
}
