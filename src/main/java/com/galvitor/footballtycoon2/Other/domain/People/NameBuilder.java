/*
 * Supplies random male first names and surnames by country from bundled text files. The
 * constructor reads each supported country's two files once through refreshCache, strips comments
 * and blank lines, and stores the name lists in cache keyed by filename. Later lookups only read
 * that map and never touch the files. When a country has no names, a pick falls back to another
 * random supported country.
 */
package com.galvitor.footballtycoon2.Other.domain.People;

import android.content.Context;

import com.galvitor.footballtycoon2.Utils.FileHelper;
import com.galvitor.footballtycoon2.Utils.GameGlobals;
import com.galvitor.footballtycoon2.Utils.HelperMaths;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

public class NameBuilder {
    /**
     * Suffixes that getFilenameForCountryCode joins to a country code to form the bundled file
     * names.
     */
    private final String NAMES_FIRST_MALE = "firstnamesmale.txt";
    private final String NAMES_SURNAMES = "surnames.txt";

    /**
     * Keyed by the lowercased filename. The value is null when the file gave no lines, and an
     * empty list when it held only comments or blanks.
     */
    public HashMap<String, ArrayList<String>> cache;
    private Context context;

    public NameBuilder(Context context) {
        this.context = context;
        cache = new HashMap<>();

        refreshCache();
    }

    /**
     * After this, every read returns null until refreshCache runs again.
     */
    public void clearCache() {
        cache.clear();
    }

    public boolean isCountrySupported(String code) {
        return getSupportedCountries().contains(code);
    }

    public String pickRandomCountry() {
        return HelperMaths.pickRandomFromArray(getSupportedCountries());
    }

    public String getMaleFirstName() {
        return getMaleFirstNameFromCountry(pickRandomCountry());
    }

    /**
     * A null pick, from a missing or empty list, retries with a random supported country,
     * recursing until some country yields a name.
     */
    public String getMaleFirstNameFromCountry(String countryCode) {
        ArrayList<String> names = readFirstMaleFromFile(countryCode);
        String name = pickRandomName(names);

        if (name != null) {
            return name;
        } else {
            return getMaleFirstName();
        }
    }

    public String getSurname() {
        return getSurnameFromCountry(pickRandomCountry());
    }

    public String getSurnameFromCountry(String countryCode) {
        ArrayList<String> surnames = readSurnamesForCountry(countryCode);
        String surname = pickRandomName(surnames);

        if (surname != null) {
            return surname;
        } else {
            return getSurname();
        }
    }

    /**
     * Returns a new list on each call, so callers may change it without altering the supported
     * set.
     */
    public ArrayList<String> getSupportedCountries() {
        return new ArrayList<String>(Arrays.asList("ALB", "ARG", "AUS", "AUT", "BEL", "BIH", "BRA", "CHN", "CIV",
                "CMR", "COD", "COL", "CRO", "CYP", "CZE", "DEN", "ENG", "ESP",
                "FIN", "FRA", "GER", "GHA", "GRE", "HUN", "IND", "IRL", "ISL",
                "ITA", "JPN", "MAR", "MLI", "MNE", "NED", "NGR", "NIR", "NOR",
                "POL", "POR", "ROU", "RUS", "SCO", "SEN", "SLO", "SRB", "SUI",
                "SVK", "SWE", "TUR", "UKR", "USA", "WAL"));
    }

    /**
     * Example: code ENG with firstMale true gives eng_firstnamesmale.txt. Locale.UK keeps the
     * lowercasing independent of the device locale.
     */
    public String getFilenameForCountryCode(String code, boolean firstMale) {
        return (code + "_" + (firstMale ? NAMES_FIRST_MALE : NAMES_SURNAMES)).toLowerCase(Locale.UK);
    }

    public ArrayList<String> readSurnamesForCountry(String countryCode) {
        return read(getFilenameForCountryCode(countryCode, false));
    }

    public ArrayList<String> readFirstMaleFromFile(String countryCode) {
        return read(getFilenameForCountryCode(countryCode, true));
    }

    public ArrayList<String> read(String filename) {
        return cache.get(filename);
    }

    /**
     * Trims each line and skips blank lines and lines starting with GameGlobals.COMMENT.
     */
    public ArrayList<String> readNames(ArrayList<String> content) {
        ArrayList<String> readNames = new ArrayList<>();

        if (content == null || content.size() == 0) {
            return null;
        }

        for (String line : content) {
            String nameLine = line.trim();

            if (nameLine.startsWith(GameGlobals.COMMENT) || nameLine.length() == 0) {
                continue;
            } else {
                readNames.add(nameLine);
            }
        }

        return readNames;
    }

    public String pickRandomName(ArrayList<String> names) {
        if (names == null || names.size() == 0) return null;
        return HelperMaths.pickRandomFromArray(names);
    }


    /**
     * Reloads both files for every supported country and overwrites existing entries, so it also
     * repopulates the map after clearCache.
     */
    public void refreshCache() {
        for (String code : getSupportedCountries()) {
            String filename = getFilenameForCountryCode(code, true);
            ArrayList<String> rawFile = FileHelper.readFileFromBundleStringLines(context, filename);
            ArrayList<String> lines = readNames(rawFile);
            cache.put(filename, lines);

            filename = getFilenameForCountryCode(code, false);
            rawFile = FileHelper.readFileFromBundleStringLines(context, filename);
            lines = readNames(rawFile);
            cache.put(filename, lines);
        }
    }
}
