/*
 * A country of the game world: English display name (region folders and logo folders are named by
 * it), three-letter code (the CountryFactory key, flag and name-list prefix) and its continent.
 */
package com.galvitor.footballtycoon2.Models;

import com.galvitor.footballtycoon2.Interfaces.Continents;

public class Country
{
    public String name;
    public String code;
    public Continents continent;

    public Country(String name, String code, Continents continent)
    {
        this.name = name;
        this.code = code;
        this.continent = continent;
    }
}
