/*
 * An immutable pair of a flag string and a country name, set in the constructor and read through
 * getters.
 */
package com.galvitor.footballtycoon2.Models;

public class CountryModel
{
    private String mFlag;
    private String mCountry;

    public CountryModel(String mFlag, String mCountry)
    {
        this.mFlag = mFlag;
        this.mCountry = mCountry;
    }

    public String getmCountry()
    {
        return mCountry;
    }

    public String getmFlag()
    {
        return mFlag;
    }
}
