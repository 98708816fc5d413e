/*
 * Lets the user pick a country from a fixed grid and hands the choice back to whichever activity
 * started this screen. The static countryList is filled once when the class is loaded. On every
 * onCreate it is sorted in place by getmCountry before the adapter is built on that same list, so
 * grid positions and list indices always match. A tap plays a beep, puts the chosen entry's
 * getmCountry and getmFlag values into a result Intent, sets RESULT_OK and finishes. The caller
 * must read the extras named result and countryCode.
 */
package com.galvitor.footballtycoon2.Activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvitor.footballtycoon2.Adapters.CountrySelectAdapter;
import com.galvitor.footballtycoon2.Models.CountryModel;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.Utils.GridSpacingItemDecoration;
import com.galvitor.footballtycoon2.Utils.SoundPoolPlayer;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * Holds no instance state of its own. Everything it shows comes from the static countryList, which
 * outlives any single instance of the activity and is visible to any code that reads
 * NationalitySelectActivity.countryList.
 */
public class NationalitySelectActivity extends BaseActivity {
    /**
     * This is double-brace initialisation: the inner braces are an instance initialiser of an
     * anonymous ArrayList subclass, so the add calls run exactly once, when this static field is
     * initialised. The field is public, static and not final, so other code can read, replace or
     * change it, and any change lasts for the life of the process. The order of entries here does
     * not set the order on screen, because initNationality sorts the list before showing it.
     */
    public static ArrayList<CountryModel> countryList = new ArrayList<CountryModel>(){{
        // Each entry is built from a three-letter code and a display string. The argument order
        // must match what CountryModel expects, because getmCountry drives both the sort and the
        // returned result extra, while getmFlag becomes the countryCode extra.
        add(new CountryModel("AFG", "Afghanistan"));
        add(new CountryModel("AHO", "Netherlands Antilles"));
        add(new CountryModel("ALB", "Albania"));
        add(new CountryModel("ALG", "Algeria"));
        add(new CountryModel("AND", "Andorra"));
        add(new CountryModel("ANG", "Angola"));
        add(new CountryModel("ANT", "Antigua and Barbuda"));
        add(new CountryModel("ARG", "Argentina"));
        add(new CountryModel("ARM", "Armenia"));
        add(new CountryModel("ARU", "Aruba"));
        add(new CountryModel("ASA", "American Samoa"));
        add(new CountryModel("AUS", "Australia"));
        add(new CountryModel("AUT", "Austria"));
        add(new CountryModel("AZE", "Azerbaijan"));
        add(new CountryModel("BAH", "Bahamas"));
        add(new CountryModel("BAN", "Bangladesh"));
        add(new CountryModel("BAR", "Barbados"));
        add(new CountryModel("BDI", "Burundi"));
        add(new CountryModel("BEL", "Belgium"));
        add(new CountryModel("BEN", "Benin"));
        add(new CountryModel("BER", "Bermuda"));
        add(new CountryModel("BHU", "Bhutan"));
        add(new CountryModel("BIH", "Bosnia and Herzegovina"));
        add(new CountryModel("BIZ", "Belize"));
        add(new CountryModel("BLR", "Belarus"));
        add(new CountryModel("BOL", "Bolivia"));
        add(new CountryModel("BOT", "Botswana"));
        add(new CountryModel("BRA", "Brazil"));
        add(new CountryModel("BRN", "Bahrain"));
        add(new CountryModel("BRU", "Brunei"));
        add(new CountryModel("BUL", "Bulgaria"));
        add(new CountryModel("BUR", "Burkina Faso"));
        add(new CountryModel("CAF", "Central African Republic"));
        add(new CountryModel("CAM", "Cambodia"));
        add(new CountryModel("CAN", "Canada"));
        add(new CountryModel("CAY", "Cayman Islands"));
        add(new CountryModel("CGO", "Republic of the Congo"));
        add(new CountryModel("CHA", "Chad"));
        add(new CountryModel("CHI", "Chile"));
        add(new CountryModel("CHN", "China"));
        // Names are compared character by character, so Cook Islands sorts before Cote d'Ivoire:
        // they first differ at the third character, and o comes before t. The apostrophe is never
        // reached.
        add(new CountryModel("CIV", "Cote d'Ivoire"));
        add(new CountryModel("CMR", "Cameroon"));
        add(new CountryModel("COD", "Democratic Republic of the Congo"));
        add(new CountryModel("COK", "Cook Islands"));
        add(new CountryModel("COL", "Colombia"));
        add(new CountryModel("COM", "Comoros"));
        add(new CountryModel("CPV", "Cape Verde"));
        add(new CountryModel("CRC", "Costa Rica"));
        add(new CountryModel("CRO", "Croatia"));
        add(new CountryModel("CUB", "Cuba"));
        add(new CountryModel("CYP", "Cyprus"));
        add(new CountryModel("CZE", "Czech Republic"));
        add(new CountryModel("DEN", "Denmark"));
        add(new CountryModel("DJI", "Djibouti"));
        add(new CountryModel("DMA", "Dominica"));
        add(new CountryModel("DOM", "Dominican Republic"));
        add(new CountryModel("ECU", "Ecuador"));
        add(new CountryModel("EGY", "Egypt"));
        add(new CountryModel("ENG", "England"));
        add(new CountryModel("ERI", "Eritrea"));
        add(new CountryModel("ESA", "El Salvador"));
        add(new CountryModel("ESP", "Spain"));
        add(new CountryModel("EST", "Estonia"));
        add(new CountryModel("ETH", "Ethiopia"));
        add(new CountryModel("FIJ", "Fiji"));
        add(new CountryModel("FIN", "Finland"));
        add(new CountryModel("FRA", "France"));
        add(new CountryModel("FSM", "Micronesia"));
        add(new CountryModel("GAB", "Gabon"));
        add(new CountryModel("GAM", "Gambia"));
        add(new CountryModel("GBS", "Guinea-Bissau"));
        add(new CountryModel("GEO", "Georgia"));
        add(new CountryModel("GEQ", "Equatorial Guinea"));
        add(new CountryModel("GER", "Germany"));
        add(new CountryModel("GHA", "Ghana"));
        add(new CountryModel("GRE", "Greece"));
        add(new CountryModel("GRN", "Grenada"));
        add(new CountryModel("GUA", "Guatemala"));
        add(new CountryModel("GUI", "Guinea"));
        add(new CountryModel("GUM", "Guam"));
        add(new CountryModel("GUY", "Guyana"));
        add(new CountryModel("HAI", "Haiti"));
        add(new CountryModel("HKG", "Hong Kong"));
        add(new CountryModel("HON", "Honduras"));
        add(new CountryModel("HUN", "Hungary"));
        add(new CountryModel("INA", "Indonesia"));
        add(new CountryModel("IND", "India"));
        add(new CountryModel("IRI", "Iran"));
        add(new CountryModel("IRL", "Ireland"));
        add(new CountryModel("IRQ", "Iraq"));
        add(new CountryModel("ISL", "Iceland"));
        add(new CountryModel("ISR", "Israel"));
        add(new CountryModel("ISV", "United States Virgin Islands"));
        add(new CountryModel("ITA", "Italy"));
        add(new CountryModel("IVB", "British Virgin Islands"));
        add(new CountryModel("JAM", "Jamaica"));
        add(new CountryModel("JOR", "Jordan"));
        add(new CountryModel("JPN", "Japan"));
        add(new CountryModel("KAZ", "Kazakhstan"));
        add(new CountryModel("KEN", "Kenya"));
        add(new CountryModel("KGZ", "Kyrgyzstan"));
        add(new CountryModel("KIR", "Kiribati"));
        add(new CountryModel("KOR", "South Korea"));
        add(new CountryModel("KSA", "Saudi Arabia"));
        add(new CountryModel("KUW", "Kuwait"));
        add(new CountryModel("LAO", "Laos"));
        add(new CountryModel("LAT", "Latvia"));
        add(new CountryModel("LBA", "Libya"));
        add(new CountryModel("LBR", "Liberia"));
        add(new CountryModel("LCA", "Saint Lucia"));
        add(new CountryModel("LES", "Lesotho"));
        add(new CountryModel("LIB", "Lebanon"));
        add(new CountryModel("LIE", "Liechtenstein"));
        add(new CountryModel("LTU", "Lithuania"));
        add(new CountryModel("LUX", "Luxembourg"));
        add(new CountryModel("MAD", "Madagascar"));
        add(new CountryModel("MAR", "Morocco"));
        add(new CountryModel("MAS", "Malaysia"));
        add(new CountryModel("MAW", "Malawi"));
        add(new CountryModel("MDA", "Moldova"));
        add(new CountryModel("MDV", "Maldives"));
        add(new CountryModel("MEX", "Mexico"));
        add(new CountryModel("MGL", "Mongolia"));
        add(new CountryModel("MHL", "Marshall Islands"));
        add(new CountryModel("MKD", "Macedonia"));
        add(new CountryModel("MLI", "Mali"));
        add(new CountryModel("MLT", "Malta"));
        add(new CountryModel("MNE", "Montenegro"));
        add(new CountryModel("MON", "Monaco"));
        add(new CountryModel("MOZ", "Mozambique"));
        add(new CountryModel("MRI", "Mauritius"));
        add(new CountryModel("MTN", "Mauritania"));
        add(new CountryModel("MYA", "Myanmar"));
        add(new CountryModel("NAM", "Namibia"));
        add(new CountryModel("NCA", "Nicaragua"));
        add(new CountryModel("NED", "Netherlands"));
        add(new CountryModel("NEP", "Nepal"));
        add(new CountryModel("NGR", "Nigeria"));
        add(new CountryModel("NIG", "Niger"));
        add(new CountryModel("NIR", "Northern Ireland"));
        add(new CountryModel("NOR", "Norway"));
        add(new CountryModel("NRU", "Nauru"));
        add(new CountryModel("NZL", "New Zealand"));
        add(new CountryModel("OMA", "Oman"));
        add(new CountryModel("PAK", "Pakistan"));
        add(new CountryModel("PAN", "Panama"));
        add(new CountryModel("PAR", "Paraguay"));
        add(new CountryModel("PER", "Peru"));
        add(new CountryModel("PHI", "Philippines"));
        add(new CountryModel("PLE", "Palestine"));
        add(new CountryModel("PLW", "Palau"));
        add(new CountryModel("PNG", "Papua New Guinea"));
        add(new CountryModel("POL", "Poland"));
        add(new CountryModel("POR", "Portugal"));
        add(new CountryModel("PRK", "North Korea"));
        add(new CountryModel("PUR", "Puerto Rico"));
        add(new CountryModel("QAT", "Qatar"));
        add(new CountryModel("ROU", "Romania"));
        add(new CountryModel("RSA", "South Africa"));
        add(new CountryModel("RUS", "Russia"));
        add(new CountryModel("RWA", "Rwanda"));
        add(new CountryModel("SAM", "Samoa"));
        add(new CountryModel("SCO", "Scotland"));
        add(new CountryModel("SEN", "Senegal"));
        add(new CountryModel("SEY", "Seychelles"));
        add(new CountryModel("SGP", "Singapore"));
        add(new CountryModel("SKN", "Saint Kitts and Nevis"));
        add(new CountryModel("SLE", "Sierra Leone"));
        add(new CountryModel("SLO", "Slovenia"));
        add(new CountryModel("SMR", "San Marino"));
        add(new CountryModel("SOL", "Solomon Islands"));
        add(new CountryModel("SOM", "Somalia"));
        add(new CountryModel("SRB", "Serbia"));
        add(new CountryModel("SRI", "Sri Lanka"));
        add(new CountryModel("STP", "Sao Tome and Principe"));
        add(new CountryModel("SUD", "Sudan"));
        add(new CountryModel("SUI", "Switzerland"));
        add(new CountryModel("SUR", "Suriname"));
        add(new CountryModel("SVK", "Slovakia"));
        add(new CountryModel("SWE", "Sweden"));
        add(new CountryModel("SWZ", "Swaziland"));
        add(new CountryModel("SYR", "Syria"));
        add(new CountryModel("TAN", "Tanzania"));
        add(new CountryModel("TGA", "Tonga"));
        add(new CountryModel("THA", "Thailand"));
        add(new CountryModel("TJK", "Tajikistan"));
        add(new CountryModel("TKM", "Turkmenistan"));
        add(new CountryModel("TLS", "Timor-Leste"));
        add(new CountryModel("TOG", "Togo"));
        // Upper-case letters compare below lower-case ones, so Republic of China sorts before
        // Republic of the Congo (C before t after the shared prefix), and both land after Qatar
        // and before Romania.
        add(new CountryModel("TPE", "Republic of China"));
        add(new CountryModel("TRI", "Trinidad and Tobago"));
        add(new CountryModel("TUN", "Tunisia"));
        add(new CountryModel("TUR", "Turkey"));
        add(new CountryModel("TUV", "Tuvalu"));
        add(new CountryModel("TWN", "Taiwan"));
        add(new CountryModel("UAE", "United Arab Emirates"));
        add(new CountryModel("UGA", "Uganda"));
        add(new CountryModel("UKR", "Ukraine"));
        add(new CountryModel("URU", "Uruguay"));
        add(new CountryModel("USA", "United States"));
        add(new CountryModel("UZB", "Uzbekistan"));
        add(new CountryModel("VAN", "Vanuatu"));
        add(new CountryModel("VEN", "Venezuela"));
        add(new CountryModel("VIE", "Vietnam"));
        add(new CountryModel("VIN", "Saint Vincent and the Grenadines"));
        add(new CountryModel("WAL", "Wales"));
        add(new CountryModel("YEM", "Yemen"));
        add(new CountryModel("ZAM", "Zambia"));
        add(new CountryModel("ZIM", "Zimbabwe"));
        // This entry comes after Zimbabwe here, but the sort by name moves it. Faroe Islands
        // compares above Ethiopia at the first character and below Fiji at the second (a before
        // i), so it is shown between those two.
        add(new CountryModel("FRO", "Faroe Islands"));
    }};

    /**
     * The layout must be set before initNationality, because that method looks up rvNationality in
     * it and findViewById would otherwise return null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_nationality_select);

        initNationality();
    }

    private void initNationality() {
        // Sorts the shared static list in place, ascending by getmCountry in String's natural
        // order. That order is case-sensitive and compares character codes, so a name starting
        // with a lower-case letter would sort after every capitalised one. The sort runs before
        // the adapter is created on the same list, which lets position in the click handler index
        // countryList directly. Sorting again on a later onCreate leaves an already sorted list
        // unchanged.
        countryList.sort(Comparator.comparing(CountryModel::getmCountry));
        // The adapter is given countryList and this activity. The click handler below relies on
        // adapter positions being indices into countryList in its sorted order.
        CountrySelectAdapter adapter = new CountrySelectAdapter(countryList, this);
        // The GridLayoutManager below is given the same spanCount, so the decoration's column
        // count always matches the grid's.
        int spanCount = 4;
        int spacing = 10;
        boolean includeEdge = true;
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(spanCount, spacing, includeEdge);
        RecyclerView recyclerView = findViewById(R.id.rvNationality);
        recyclerView.setLayoutManager(new GridLayoutManager(this, spanCount));
        // Item decorations add up on a RecyclerView. This one is added once per onCreate, to a
        // view freshly inflated by setContentView, so it is not applied twice.
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // setHasFixedSize(true) tells RecyclerView that changes to the adapter's contents do not
        // change its own size, so it can skip re-measuring. Nothing in this class changes the list
        // while the grid is shown.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // position is used straight as an index into the sorted countryList. For example, tapping
        // the first cell returns whichever name sorts first, together with that same entry's
        // getmFlag value.
        adapter.setItemClickListener((v, position)->{
            SoundPoolPlayer.playBeep(NationalitySelectActivity.this, 0);
            Intent resultIntent = new Intent();
            resultIntent.putExtra("result", countryList.get(position).getmCountry());
            resultIntent.putExtra("countryCode", countryList.get(position).getmFlag());
            // setResult must come before finish so that the starting activity receives the two
            // extras with RESULT_OK. If the screen is left any other way, no result is set here
            // and the caller gets Android's default RESULT_CANCELED.
            setResult(RESULT_OK, resultIntent);
            finish();
        });
    }

}
