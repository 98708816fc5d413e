/*
 * Creates new players and managers with a fresh UUID and random names drawn from the shared
 * NameBuilder held by FTApp.userManager. It also picks nationalities weighted toward a base
 * country.
 */
package com.galvitor.footballtycoon2.Other.domain.People;

import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Interfaces.FootyRole;
import com.galvitor.footballtycoon2.Models.FootyManager;
import com.galvitor.footballtycoon2.Models.FootyPlayer;
import com.galvitor.footballtycoon2.Models.Person;
import com.galvitor.footballtycoon2.Utils.HelperMaths;
import com.galvitor.footballtycoon2.Utils.UUIDUtils;

public class PeopleBuilder {
    public static FootyPlayer generatePlayer(String CountryCode,
                                             int age,
                                             float reputation,
                                             FootyRole role) {

        // The Person and FootyPlayer are built with placeholder values that the assignments below
        // overwrite.
        Person person = new Person(UUIDUtils.generateUUID(), "", "", 0, "");
        FootyPlayer footyPlayer = new FootyPlayer(person, 0, -1, FootyRole.AT, 0, 0);

        // If the country has no names loaded, NameBuilder picks from another random country, so
        // the name may not match countryCode.
        footyPlayer.firstname = FTApp.userManager.nameBuilder.getMaleFirstNameFromCountry(CountryCode);
        footyPlayer.surname = FTApp.userManager.nameBuilder.getSurnameFromCountry(CountryCode);
        footyPlayer.age = age;
        footyPlayer.countryCode = CountryCode;
        footyPlayer.reputation = reputation;
        footyPlayer.role = role;

        return footyPlayer;
    }

    public static FootyManager generateManager(String CountryCode,
                                               float reputation) {

        Person person = new Person(UUIDUtils.generateUUID(), "", "", 0, "");
        FootyManager footyManager = new FootyManager(person, 0, -1, FootyRole.MG, 0, 0, 0);

        footyManager.firstname = FTApp.userManager.nameBuilder.getMaleFirstNameFromCountry(CountryCode);
        footyManager.surname = FTApp.userManager.nameBuilder.getSurnameFromCountry(CountryCode);
        // Unlike a player's age, a manager's age is not passed in; it is drawn by
        // HelperMaths.randomInt with bounds 40 and 65.
        footyManager.age = HelperMaths.randomInt(40, 65);
        footyManager.countryCode = CountryCode;
        footyManager.reputation = reputation;
        footyManager.role = FootyRole.MG;

        return footyManager;
    }

    /**
     * Keeps the base code when the random draw is below threshold, and otherwise takes a random
     * football-based country from countryFactory. With threshold 0.8, a draw of 0.5 keeps the base
     * code and a draw of 0.9 replaces it.
     */
    public static String getWeightedNationality(String baseNationalityCode, float threshold) {
        Float randomChance = HelperMaths.randomFloat0to1();
        String countryCode;
        if (randomChance < threshold) {
            countryCode = baseNationalityCode;
        } else {
            countryCode = FTApp.userManager.countryFactory.getRandomCountryFootballBased().code;
        }
        return countryCode;
    }
}
