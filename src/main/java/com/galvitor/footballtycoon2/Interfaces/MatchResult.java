/*
 * Serializable three-way match outcome, win, draw or loss, keeping the default toString.
 */
package com.galvitor.footballtycoon2.Interfaces;

import java.io.Serializable;

public enum MatchResult implements Serializable {
    MATCH_RESULT_WIN,
    MATCH_RESULT_DRAW,
    MATCH_RESULT_LOST
}
