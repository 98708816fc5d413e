/*
 * Pairs a region name with the league file paths found for it; GameDataLoader.getRegion sets both
 * fields once.
 */
package com.galvitor.footballtycoon2.Other.domain.Footy.Metadata;

import java.util.ArrayList;

public class RegionLoader {
    public String name;
    public ArrayList<String> leagueFilenames;

    public RegionLoader(String name, ArrayList<String> leagueFilenames) {
        this.name = name;
        this.leagueFilenames = leagueFilenames;
    }
}
