/*
 * Pairs a player with the float rating worked out for one match; both fields are public and can be
 * changed after construction.
 */
package com.galvitor.footballtycoon2.Other.domain.Match;

import com.galvitor.footballtycoon2.Models.FootyPlayer;

public class MatchRating {

    public FootyPlayer player;
    public float rating;

    public MatchRating(FootyPlayer player, float rating) {
        this.player = player;
        this.rating = rating;
    }
}
