/*
 * The two groups of user statistics: football results and money.
 */
package com.galvitor.footballtycoon2.Enums;

public enum StatGroup {
    STAT_GROUP_FOOTY,
    STAT_GROUP_MONEY
}
