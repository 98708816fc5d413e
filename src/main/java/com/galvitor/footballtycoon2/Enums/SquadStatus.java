/*
 * How important a player is to his team, from essential down to backup.
 */
package com.galvitor.footballtycoon2.Enums;

public enum SquadStatus {
    SQUAD_STATUS_ESSENTIAL,
    SQUAD_STATUS_FIRST_TEAM,
    SQUAD_STATUS_SQUAD,
    SQUAD_STATUS_BACKUP
}
