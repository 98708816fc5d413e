/*
 * Five orderings for team lists; the trailing comment on each gives its meaning.
 */
package com.galvitor.footballtycoon2.Interfaces;

public enum TeamSortType {
    SORT_POS, // LEAGUE
    SORT_NAME, // ALPHA
    SORT_REP, // REPUTATION
    SORT_VALUE, // SQUAD VALUE
    SORT_MANAGER // MANAGER
}
