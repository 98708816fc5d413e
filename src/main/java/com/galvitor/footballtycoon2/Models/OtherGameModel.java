/*
 * Holds a game's name, image id and URL for display; the values are set once in the constructor
 * and exposed only through getters.
 */
package com.galvitor.footballtycoon2.Models;

public class OtherGameModel
{
    private int mImage;
    private String mName, mURL;

    public OtherGameModel(String mName, int Image, String URL)
    {
        this.mName = mName;
        this.mImage = Image;
        this.mURL = URL;
    }

    public int getImage()
    {
        return mImage;
    }

    public String getName()
    {
        return mName;
    }

    public String getURL()
    {
        return mURL;
    }
}
