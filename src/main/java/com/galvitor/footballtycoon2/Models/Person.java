/*
 * Basic identity of a person: uuid, age, names and country code. Its helpers format or parse names
 * and fall back to the surname alone when the first name is null or empty.
 */
package com.galvitor.footballtycoon2.Models;

import java.io.Serializable;

public class Person implements Serializable
{
    public int uuid;
    public int age;

    public String firstname;
    public String surname;
    public String countryCode;

    public Person()
    {
    }

    public Person(int uuid, String firstname, String surname, int age, String countryCode)
    {
        this.uuid = uuid;
        this.age = age;
        this.firstname = firstname;
        this.surname = surname;
        this.countryCode = countryCode;
    }

    public String getName()
    {
        if (firstname == null || firstname.isEmpty())
            return surname;
        return firstname + " " + surname;
    }

    public String getInformalName()
    {
        if ((firstname == null) || firstname.length() <= 0)
            return surname;
        return firstname;
    }

    /**
     * Uses the first name's first character, e.g. "A" and "B" give "A. B" with the period and "AB"
     * without.
     */
    public String getInitialAndSurname(boolean includePeriod)
    {
        if ((firstname == null) || firstname.isEmpty())
            return surname;
        String sep;
        if (includePeriod)
            sep = ". ";
        else
            sep = "";
        return firstname.charAt(0) + sep + surname;
    }

    /**
     * Splits on single spaces. One part makes the whole string the surname, with an empty first
     * name. Otherwise the first part is the first name and everything after the first space,
     * including further spaces, is the surname, e.g. "A B C" gives "A" and "B C".
     */
    public void setFromFullName(String fullName)
    {
        String[] nameParts = fullName.split(" ");

        if (nameParts.length == 1)
        {
            firstname = "";
            surname = fullName;
        }
        else
        {
            firstname = nameParts[0];
            surname = fullName.substring(firstname.length() + 1);
        }
    }

    //region GET / SET
    public void setName(String firstname, String surname)
    {
        this.firstname = firstname;
        this.surname = surname;
    }

    public void setUuid(int uuid)
    {
        this.uuid = uuid;
    }

    public void setAge(int age)
    {
        this.age = age;
    }

    public void setCountryCode(String CountryCode)
    {
        this.countryCode = CountryCode;
    }
    //endregion
}
