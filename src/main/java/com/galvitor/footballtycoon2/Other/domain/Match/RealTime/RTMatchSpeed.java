/*
 * The playback speeds of the real-time match view (buttons btnMatchSpeed1x..25x). UserSettings
 * stores the chosen speed by ordinal, so the order must stay as it is.
 */
package com.galvitor.footballtycoon2.Other.domain.Match.RealTime;

public enum RTMatchSpeed {
    RT_MATCH_SPEED_1(1),
    RT_MATCH_SPEED_2(2),
    RT_MATCH_SPEED_3(3),
    RT_MATCH_SPEED_10(10),
    RT_MATCH_SPEED_25(25);

    /**
     * How many times faster than normal the match plays.
     */
    public final int multiplier;

    RTMatchSpeed(int multiplier) {
        this.multiplier = multiplier;
    }
}
