/*
 * Pairs a left string with one companion value: a second string, a FootyPlayer, a MatchReport or a
 * CSVContainer, or else holds two longs. Each constructor sets only its own pair of fields. Every
 * other field keeps its default of null or 0, so a reader must know which constructor built the
 * instance.
 */
package com.galvitor.footballtycoon2.Models;

import com.galvitor.footballtycoon2.Other.domain.Containers.CSVContainer;
import com.galvitor.footballtycoon2.Other.domain.Match.MatchReport;

public class SBPair
{
    public String left;
    public String right;
    public long leftL, rightL;
    public FootyPlayer player;
    public MatchReport matchReport;
    public CSVContainer csvContainer;

    public SBPair(String strLeft, String strRight)
    {
        this.left = strLeft;
        this.right = strRight;
    }

    public SBPair(long leftL, long rightL)
    {
        this.leftL = leftL;
        this.rightL = rightL;
    }

    public SBPair(String strLeft, FootyPlayer player)
    {
        this.left = strLeft;
        this.player = player;
    }

    public SBPair(String strLeft, MatchReport matchReport)
    {
        this.left = strLeft;
        this.matchReport = matchReport;
    }

    public SBPair(String strLeft, CSVContainer csvContainer)
    {
        this.left = strLeft;
        this.csvContainer = csvContainer;
    }
}
