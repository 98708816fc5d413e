/*
 * The user's record of one finished season: league level (1 = top), points, finishing position
 * (0-based) and the club's top scorer, top assister and most used player as "Name (n)".
 */
package com.galvitor.footballtycoon2.Other.domain.People.User.Stats;

public class StatSeasonHistory
{
    public int level;
    public int points;
    public int finishPos;
    public String topScorer;
    public String mostAssists;
    public String mostApps;

    public StatSeasonHistory(int level, int points, int finishPos, String topScorer, String mostAssists, String mostApps)
    {
        this.level = level;
        this.points = points;
        this.finishPos = finishPos;
        this.topScorer = topScorer;
        this.mostAssists = mostAssists;
        this.mostApps = mostApps;
    }
}
