package com.galvitor.footballtycoon2.Other.domain.Containers;

import android.content.Context;

/**
 * One delimited line split into its fields; empty fields are kept, so "0||1|" gives four fields.
 */
public class CSVContainer
{
    private final String[] fields;

    public CSVContainer(Context c, String delimiterRegex, String line)
    {
        this.fields = line.split(delimiterRegex, -1);
    }

    public String getString(int index)
    {
        return fields[index];
    }

    public int getInt(int index)
    {
        return Integer.parseInt(getString(index));
    }
}
