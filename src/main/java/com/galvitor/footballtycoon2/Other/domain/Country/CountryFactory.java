/*
 * Keeps a registry of countries keyed by three-letter code and answers lookups, random picks and
 * code lists for the rest of the game. The constructor fills the map through addCountries, which
 * clears the map and then stores each entry with addCountry. tidyUp empties the map, and nothing
 * refills it until addCountries is called again. getRandomCountryFootballBased picks a code from
 * one of two fixed lists or from the whole map, resolves it against the map, and falls back to
 * getRandomCountry when the code is missing. Every method reads or writes the single public map,
 * so outside changes to it affect all of them.
 */
package com.galvitor.footballtycoon2.Other.domain.Country;

import com.galvitor.footballtycoon2.Interfaces.Continents;
import com.galvitor.footballtycoon2.Models.Country;
import com.galvitor.footballtycoon2.Utils.HelperMaths;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class CountryFactory {

    /**
     * Maps a code to its Country. Entries made by addCountry store the Country under the same code
     * it carries, which is why getCountry's scan and a direct get agree for those entries. The
     * field is public, so outside code can add or remove entries.
     */
    public HashMap<String, Country> countries;

    /**
     * The map is filled here, so lookups and random picks work as soon as the object exists.
     */
    public CountryFactory()
    {
        countries = new HashMap<>();
        addCountries();
    }

    /**
     * After this, the name and code lookups return null and getRandomCountry cannot succeed until
     * addCountries is run again.
     */
    public void tidyUp()
    {
        countries.clear();
    }

    /**
     * Scans every value and compares the name exactly and case-sensitively, returning the first
     * match in HashMap iteration order. A null argument matches nothing and gives null. Because
     * "Switzerland" is stored under both SUI and SWI, which of those two objects comes back
     * depends on hash order.
     */
    public Country getCountryByName(String _country)
    {
        for(String key : countries.keySet()) {
            Country c = countries.get(key);
            if (c.name.equals(_country))
                return c;
        }
        return null;
    }

    /**
     * Compares each Country's own code rather than looking up the key. Entries put straight into
     * the public map under a different key are still found by their code. Returns null when
     * nothing matches.
     */
    public Country getCountry(String code)
    {
        for(String key : countries.keySet()) {
            Country c = countries.get(key);
            if (c.code.equals(code))
                return c;
        }
        return null;
    }

    public Country getRandomCountry()
    {
        // Two separate lists are built from values(). The index from the first is valid for the
        // second only because an unmodified HashMap iterates in the same order both times. On an
        // empty map the get call throws IndexOutOfBoundsException for any index.
        int index = HelperMaths.randomIndxFromList(new ArrayList<>(countries.values()));
        return new ArrayList<>(countries.values()).get(index);
    }

    /**
     * Returns true for the four home-nation codes, and for IRL only when withRoi is set. For
     * example, ("IRL", false) gives false and ("IRL", true) gives true. The match is exact and
     * case-sensitive, and a null code throws NullPointerException on the first equals.
     */
    public boolean isGBR(String _code, boolean withRoi)
    {
        if(_code.equals("SCO") || _code.equals("ENG") || _code.equals("NIR") ||  _code.equals("WAL"))
            return true;

        if(withRoi)
            if(_code.equals("IRL"))
                return true;

        return false;
    }

    /**
     * Returns a new list holding the map's keys, which are the country codes. Changing the list
     * does not touch the map.
     */
    public ArrayList<String> getAllFlagsFilenames(boolean alphabetical)
    {
        ArrayList<String> flags = new ArrayList<>(countries.keySet());

        // Unsorted output follows HashMap iteration order, which is unspecified and can differ
        // from insertion order.
        if(!alphabetical)
            return flags;

        // String.compareTo sorts by character value, so "AFG" comes before "AHO" and uppercase
        // codes stay in plain alphabetical order.
        flags.sort((first, second) -> first.compareTo(second));


        return flags;
    }

    public Country getRandomCountryFootballBased()
    {
        // Splits the roll into three bands: up to 0.4 uses the primary list, above 0.4 up to 0.8
        // the secondary list, and above 0.8 any country in the map. For example, a roll of 0.55
        // fails the first test and passes the second, so a secondary code is chosen. If the roll
        // is uniform on 0 to 1, the bands get about 40%, 40% and 20% of calls.
        float d = HelperMaths.randomFloat0to1();

        String code;

        if(d <= 0.4f)
            //primary
            code = HelperMaths.pickRandomFromArray(getPrimaryFootyNationalities());
        else if(d <= 0.8f)
            //secondary
            code = HelperMaths.pickRandomFromArray(getSecondaryFootyNationalities());
        else
        {
            //complete random
            code = getRandomCountry().code;
        }

        // Codes from the fixed lists are resolved against the map. A code absent from the map, for
        // example after outside removal, yields null, and the uniform pick is used instead. That
        // fallback also fails when the map is empty.
        Country c = countries.get(code);
        if(c == null)
            return getRandomCountry();

        return c;
    }

    /**
     * The argument order (code, name) differs from the Country constructor's (name, code). An
     * existing entry with the same code is replaced, not duplicated.
     */
    public void addCountry(String code, String s, Continents c)
    {
        countries.put(code,new Country(s, code, c));
    }

    public  void addCountries()
    {
        // Clearing first makes a rerun rebuild exactly this list and drop any entries added
        // elsewhere. Without it, outside additions would survive a reload.
        countries.clear();

        addCountry("AFG","Afghanistan", Continents.EASTERN_ASIA);
        addCountry("AHO","Netherlands Antilles", Continents.SOUTH_AMERICA);
        addCountry("ALB","Albania", Continents.EUROPE);
        addCountry("ALG","Algeria", Continents.AFRICA);
        addCountry("AND","Andorra", Continents.EUROPE);
        addCountry("ANG","Angola", Continents.AFRICA);
        addCountry("ANT","Antigua and Barbuda", Continents.SOUTH_AMERICA);
        addCountry("ARG","Argentina", Continents.SOUTH_AMERICA);
        addCountry("ARM","Armenia", Continents.WESTERN_ASIA);
        addCountry("ARU","Aruba", Continents.SOUTH_AMERICA);
        addCountry("ASA","American Samoa", Continents.OCEANIA);
        addCountry("AUS","Australia", Continents.OCEANIA);
        addCountry("AUT","Austria", Continents.EUROPE);
        addCountry("AZE","Azerbaijan", Continents.WESTERN_ASIA);
        addCountry("BAH","Bahamas", Continents.SOUTH_AMERICA);
        addCountry("BAN","Bangladesh", Continents.EASTERN_ASIA);
        addCountry("BAR","Barbados", Continents.SOUTH_AMERICA);
        addCountry("BDI","Burundi", Continents.AFRICA);
        addCountry("BEL","Belgium", Continents.EUROPE);
        addCountry("BEN","Benin", Continents.AFRICA);
        addCountry("BER","Bermuda", Continents.SOUTH_AMERICA);
        addCountry("BHU","Bhutan", Continents.WESTERN_ASIA);
        addCountry("BIH","Bosnia and Herzegovina", Continents.EUROPE);
        addCountry("BIZ","Belize", Continents.SOUTH_AMERICA);
        addCountry("BLR","Belarus", Continents.EUROPE);
        addCountry("BOL","Bolivia", Continents.SOUTH_AMERICA);
        addCountry("BOT","Botswana", Continents.AFRICA);
        addCountry("BRA","Brazil", Continents.SOUTH_AMERICA);
        addCountry("BRN","Bahrain", Continents.EASTERN_ASIA);
        addCountry("BRU","Brunei", Continents.OCEANIA);
        addCountry("BUL","Bulgaria", Continents.EUROPE);
        addCountry("BUR","Burkina Faso", Continents.AFRICA);
        addCountry("CAF","Central African Republic", Continents.AFRICA);
        addCountry("CAM","Cambodia", Continents.EASTERN_ASIA);
        addCountry("CAN","Canada", Continents.NORTH_AMERICA);
        addCountry("CAY","Cayman Islands", Continents.SOUTH_AMERICA);
        addCountry("CGO","Republic of the Congo", Continents.AFRICA);
        addCountry("CHA","Chad", Continents.AFRICA);
        addCountry("CHI","Chile", Continents.SOUTH_AMERICA);
        addCountry("CHN","China", Continents.EASTERN_ASIA);
        addCountry("CIV","Cote d'Ivoire", Continents.AFRICA);
        addCountry("CMR","Cameroon", Continents.AFRICA);
        addCountry("COD","Democratic Republic of the Congo", Continents.AFRICA);
        addCountry("COK","Cook Islands", Continents.OCEANIA);
        addCountry("COL","Colombia", Continents.SOUTH_AMERICA);
        addCountry("COM","Comoros", Continents.AFRICA);
        addCountry("CPV","Cape Verde", Continents.AFRICA);
        addCountry("CRC","Costa Rica", Continents.SOUTH_AMERICA);
        addCountry("CRO","Croatia", Continents.EUROPE);
        addCountry("CUB","Cuba", Continents.NORTH_AMERICA);
        addCountry("CYP","Cyprus", Continents.WESTERN_ASIA);
        addCountry("CZE","Czech Republic", Continents.EUROPE);
        addCountry("DEN","Denmark", Continents.EUROPE);
        addCountry("DJI","Djibouti", Continents.AFRICA);
        addCountry("DMA","Dominica", Continents.NORTH_AMERICA);
        addCountry("DOM","Dominican Republic", Continents.NORTH_AMERICA);
        addCountry("ECU","Ecuador", Continents.SOUTH_AMERICA);
        addCountry("EGY","Egypt", Continents.AFRICA);
        addCountry("ENG","England", Continents.EUROPE);
        addCountry("ERI","Eritrea", Continents.AFRICA);
        addCountry("ESA","El Salvador", Continents.SOUTH_AMERICA);
        addCountry("ESP","Spain", Continents.EUROPE);
        addCountry("EST","Estonia", Continents.EUROPE);
        addCountry("ETH","Ethiopia", Continents.AFRICA);
        addCountry("FIJ","Fiji", Continents.OCEANIA);
        addCountry("FIN","Finland", Continents.EUROPE);
        addCountry("FRA","France", Continents.EUROPE);
        addCountry("FSM","Micronesia", Continents.OCEANIA);
        addCountry("GAB","Gabon", Continents.AFRICA);
        addCountry("GAM","Gambia", Continents.AFRICA);
        addCountry("GBS","Guinea-Bissau", Continents.AFRICA);
        addCountry("GEO","Georgia", Continents.WESTERN_ASIA);
        addCountry("GEQ","Equatorial Guinea", Continents.AFRICA);
        addCountry("GER","Germany", Continents.EUROPE);
        addCountry("GHA","Ghana", Continents.AFRICA);
        addCountry("GRE","Greece", Continents.EUROPE);
        addCountry("GRN","Grenada", Continents.SOUTH_AMERICA);
        addCountry("GUA","Guatemala", Continents.SOUTH_AMERICA);
        addCountry("GUI","Guinea", Continents.AFRICA);
        addCountry("GUM","Guam", Continents.OCEANIA);
        addCountry("GUY","Guyana", Continents.SOUTH_AMERICA);
        addCountry("HAI","Haiti", Continents.SOUTH_AMERICA);
        addCountry("HKG","Hong Kong", Continents.EASTERN_ASIA);
        addCountry("HON","Honduras", Continents.SOUTH_AMERICA);
        addCountry("HUN","Hungary", Continents.EUROPE);
        addCountry("INA","Indonesia", Continents.WESTERN_ASIA);
        addCountry("IND","India", Continents.EASTERN_ASIA);
        addCountry("IRI","Iran", Continents.EASTERN_ASIA);
        addCountry("IRL","Ireland", Continents.EUROPE);
        addCountry("IRQ","Iraq", Continents.WESTERN_ASIA);
        addCountry("ISL","Iceland", Continents.EUROPE);
        addCountry("ISR","Israel", Continents.WESTERN_ASIA);
        addCountry("ISV","United States Virgin Islands", Continents.SOUTH_AMERICA);
        addCountry("ITA","Italy", Continents.EUROPE);
        addCountry("IVB","British Virgin Islands", Continents.SOUTH_AMERICA);
        addCountry("JAM","Jamaica", Continents.NORTH_AMERICA);
        addCountry("JOR","Jordan", Continents.WESTERN_ASIA);
        addCountry("JPN","Japan", Continents.EASTERN_ASIA);
        addCountry("KAZ","Kazakhstan", Continents.EASTERN_ASIA);
        addCountry("KEN","Kenya", Continents.AFRICA);
        addCountry("KGZ","Kyrgyzstan", Continents.EASTERN_ASIA);
        addCountry("KIR","Kiribati", Continents.OCEANIA);
        addCountry("KOR","South Korea", Continents.EASTERN_ASIA);
        addCountry("KSA","Saudi Arabia", Continents.EASTERN_ASIA);
        addCountry("KUW","Kuwait", Continents.WESTERN_ASIA);
        addCountry("LAO","Laos", Continents.EASTERN_ASIA);
        addCountry("LAT","Latvia", Continents.EUROPE);
        addCountry("LBA","Libya", Continents.AFRICA);
        addCountry("LBR","Liberia", Continents.AFRICA);
        addCountry("LCA","Saint Lucia", Continents.NORTH_AMERICA);
        addCountry("LES","Lesotho", Continents.AFRICA);
        addCountry("LIB","Lebanon", Continents.WESTERN_ASIA);
        addCountry("LIE","Liechtenstein", Continents.EUROPE);
        addCountry("LTU","Lithuania", Continents.EUROPE);
        addCountry("LUX","Luxembourg", Continents.EUROPE);
        addCountry("MAD","Madagascar", Continents.AFRICA);
        addCountry("MAR","Morocco", Continents.AFRICA);
        addCountry("MAS","Malaysia", Continents.EASTERN_ASIA);
        addCountry("MAW","Malawi", Continents.AFRICA);
        addCountry("MDA","Moldova", Continents.EUROPE);
        addCountry("MDV","Maldives", Continents.EASTERN_ASIA);
        addCountry("MEX","Mexico", Continents.SOUTH_AMERICA);
        addCountry("MGL","Mongolia", Continents.EASTERN_ASIA);
        addCountry("MHL","Marshall Islands", Continents.OCEANIA);
        addCountry("MKD","Macedonia", Continents.EUROPE);
        addCountry("MLI","Mali", Continents.AFRICA);
        addCountry("MLT","Malta", Continents.EUROPE);
        addCountry("MNE","Montenegro", Continents.EUROPE);
        addCountry("MON","Monaco", Continents.EUROPE);
        addCountry("MOZ","Mozambique", Continents.AFRICA);
        addCountry("MRI","Mauritius", Continents.AFRICA);
        addCountry("MTN","Mauritania", Continents.AFRICA);
        addCountry("MYA","Myanmar", Continents.WESTERN_ASIA);
        addCountry("NAM","Namibia", Continents.AFRICA);
        addCountry("NCA","Nicaragua", Continents.SOUTH_AMERICA);
        addCountry("NED","Netherlands", Continents.EUROPE);
        addCountry("NEP","Nepal", Continents.WESTERN_ASIA);
        addCountry("NGR","Nigeria", Continents.AFRICA);
        addCountry("NIG","Niger", Continents.AFRICA);
        addCountry("NIR","Northern Ireland", Continents.EUROPE);
        addCountry("NOR","Norway", Continents.EUROPE);
        addCountry("NRU","Nauru", Continents.OCEANIA);
        addCountry("NZL","New Zealand", Continents.OCEANIA);
        addCountry("OMA","Oman", Continents.WESTERN_ASIA);
        addCountry("PAK","Pakistan", Continents.EASTERN_ASIA);
        addCountry("PAN","Panama", Continents.SOUTH_AMERICA);
        addCountry("PAR","Paraguay", Continents.SOUTH_AMERICA);
        addCountry("PER","Peru", Continents.SOUTH_AMERICA);
        addCountry("PHI","Philippines", Continents.EASTERN_ASIA);
        addCountry("PLE","Palestine", Continents.WESTERN_ASIA);
        addCountry("PLW","Palau", Continents.OCEANIA);
        addCountry("PNG","Papua New Guinea", Continents.OCEANIA);
        addCountry("POL","Poland", Continents.EUROPE);
        addCountry("POR","Portugal", Continents.EUROPE);
        addCountry("PRK","North Korea", Continents.EASTERN_ASIA);
        addCountry("PUR","Puerto Rico", Continents.SOUTH_AMERICA);
        addCountry("QAT","Qatar", Continents.WESTERN_ASIA);
        addCountry("ROU","Romania", Continents.EUROPE);
        addCountry("RSA","South Africa", Continents.AFRICA);
        addCountry("RUS","Russia", Continents.EUROPE);
        addCountry("RWA","Rwanda", Continents.AFRICA);
        addCountry("SAM","Samoa", Continents.OCEANIA);
        addCountry("SCO","Scotland", Continents.EUROPE);
        addCountry("SEN","Senegal", Continents.AFRICA);
        addCountry("SEY","Seychelles", Continents.AFRICA);
        addCountry("SGP","Singapore", Continents.EASTERN_ASIA);
        addCountry("SKN","Saint Kitts and Nevis", Continents.SOUTH_AMERICA);
        addCountry("SLE","Sierra Leone", Continents.AFRICA);
        addCountry("SLO","Slovenia", Continents.EUROPE);
        addCountry("SMR","San Marino", Continents.EUROPE);
        addCountry("SOL","Solomon Islands", Continents.OCEANIA);
        addCountry("SOM","Somalia", Continents.AFRICA);
        addCountry("SRB","Serbia", Continents.EUROPE);
        addCountry("SRI","Sri Lanka", Continents.EASTERN_ASIA);
        addCountry("STP","Sao Tome and Principe", Continents.AFRICA);
        addCountry("SUD","Sudan", Continents.AFRICA);
        addCountry("SUI","Switzerland", Continents.EUROPE);
        // A second key for the same name. It creates a separate Country object, so the map holds
        // two Switzerland entries, each reachable by its own code.
        addCountry("SWI", "Switzerland", Continents.EUROPE);
        addCountry("SUR","Suriname", Continents.SOUTH_AMERICA);
        addCountry("SVK","Slovakia", Continents.EUROPE);
        addCountry("SWE","Sweden", Continents.EUROPE);
        addCountry("SWZ","Swaziland", Continents.AFRICA);
        addCountry("SYR","Syria", Continents.WESTERN_ASIA);
        addCountry("TAN","Tanzania", Continents.AFRICA);
        addCountry("TGA","Tonga", Continents.OCEANIA);
        addCountry("THA","Thailand", Continents.EASTERN_ASIA);
        addCountry("TJK","Tajikistan", Continents.EASTERN_ASIA);
        addCountry("TKM","Turkmenistan", Continents.EASTERN_ASIA);
        addCountry("TLS","Timor-Leste", Continents.EASTERN_ASIA);
        addCountry("TOG","Togo", Continents.AFRICA);
        addCountry("TPE","Republic of China", Continents.EASTERN_ASIA);
        addCountry("TRI","Trinidad and Tobago", Continents.SOUTH_AMERICA);
        addCountry("TUN","Tunisia", Continents.AFRICA);
        addCountry("TUR","Turkey", Continents.WESTERN_ASIA);
        addCountry("TUV","Tuvalu", Continents.OCEANIA);
        addCountry("TWN","Taiwan", Continents.OCEANIA);
        addCountry("UAE","United Arab Emirates", Continents.WESTERN_ASIA);
        addCountry("UGA","Uganda", Continents.AFRICA);
        addCountry("UKR","Ukraine", Continents.EUROPE);
        addCountry("URU","Uruguay", Continents.SOUTH_AMERICA);
        addCountry("USA","United States", Continents.NORTH_AMERICA);
        addCountry("UZB","Uzbekistan", Continents.EASTERN_ASIA);
        addCountry("VAN","Vanuatu", Continents.OCEANIA);
        addCountry("VEN","Venezuela", Continents.SOUTH_AMERICA);
        addCountry("VIE","Vietnam", Continents.EASTERN_ASIA);
        addCountry("VIN","Saint Vincent and the Grenadines", Continents.SOUTH_AMERICA);
        addCountry("WAL","Wales", Continents.EUROPE);
        addCountry("YEM","Yemen", Continents.WESTERN_ASIA);
        addCountry("ZAM","Zambia", Continents.AFRICA);
        addCountry("ZIM","Zimbabwe", Continents.AFRICA);
        // Position in this list has no effect on lookups or on unsorted key order, since the
        // HashMap does not keep insertion order. Sorted output comes only from
        // getAllFlagsFilenames(true).
        addCountry("FRO","Faroe Islands", Continents.EUROPE);
    }

    /**
     * Builds a new list of nine codes on each call, so a caller may change the result without
     * affecting later calls. All nine codes are present in the map that addCountries builds.
     */
    public ArrayList<String> getPrimaryFootyNationalities()
    {
        ArrayList<String> codesList = new ArrayList<>();

        codesList.addAll(Arrays.asList(
                "ARG",
                "BRA",
                "ENG",
                "ESP",
                "FRA",
                "GER",
                "ITA",
                "NED",
                "POR"
        ));
        return  codesList;
    }

    public ArrayList<String> getSecondaryFootyNationalities()
    {
        ArrayList<String> codesList = new ArrayList<>();
        // Holds 35 codes, each also present in the map that addCountries builds. SUI and SWI both
        // appear, so Switzerland has two slots in this branch, and both resolve to Country objects
        // named "Switzerland".
        codesList.addAll(Arrays.asList(
                "AUS",
                "AUT",
                "BEL",
                "BIH",
                "CHI",
                "CHN",
                "CMR",
                "CRO",
                "CZE",
                "DEN",
                "EST",
                "FIN",
                "GRE",
                "IRL",
                "ISL",
                "JPN",
                "KOR",
                "MEX",
                "NGR",
                "NIR",
                "NOR",
                "POL",
                "ROU",
                "RUS",
                "SCO",
                "SEN",
                "SRB",
                "SUI",
                "SWI",
                "SWE",
                "TUR",
                "UKR",
                "URU",
                "USA",
                "WAL"
                )
        );
        return  codesList;
    }


}
