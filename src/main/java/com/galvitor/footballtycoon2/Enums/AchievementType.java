/*
 * The achievements, in the order UserAchievements.buildAll creates them.
 */
package com.galvitor.footballtycoon2.Enums;

/**
 * The constants take ordinals 0 to 10 in this order, so inserting or moving one shifts the ordinal
 * of every constant after it.
 */
public enum AchievementType {
    ACHIEVE_EARN_MONEY,
    ACHIEVE_SELL_PLAYERS,
    ACHIEVE_BUY_PLAYERS,
    ACHIEVE_HIRE_MANAGERS,
    ACHIEVE_ATTENDANCE,
    ACHIEVE_SELL_PLAYER_FEE,
    ACHIEVE_BUY_PLAYER_FEE,
    ACHIEVE_SCORE_X_GOALS,
    ACHIEVE_WIN_X_GAMES,
    ACHIEVE_REACH_LEAGUE,
    ACHIEVE_UPGRADE_X_TIMES
}
