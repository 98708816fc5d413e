/*
 * Holds one league's paths, name and team file names. The constructor sorts the given list in
 * place, so the caller's list is reordered too and teams load in string order.
 */
package com.galvitor.footballtycoon2.Other.domain.Footy.Metadata;

import java.util.ArrayList;
import java.util.Collections;

public class LeagueLoader {
    public String fileName;
    public String name;
    public String logoPath;
    public ArrayList<String> teamFilenames;

    public LeagueLoader(String fileName, String name, String logoPath, ArrayList<String> teamFilenames) {
        this.fileName = fileName;
        this.name = name;
        this.logoPath = logoPath;
        this.teamFilenames = teamFilenames;

        Collections.sort(teamFilenames);
    }
}
