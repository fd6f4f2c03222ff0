/*
 * Static lookup tables of code and display-name pairs for choosing a state and a country in an
 * address. The states list holds 62 entries: the 50 states plus the District of Columbia in
 * alphabetical order of name, then eight territories, then three armed forces codes. The countries
 * list holds a single United States entry, and both lists are built once when the class loads.
 */
package app.checkout2;

import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import java.util.List;

public abstract class StateCodes {
    /**
     * Each pair holds the code first and the display name second, so lookups by code match on the
     * first component.
     */
    public static final List<Pair<String, String>> states;
    public static final List<Pair<String, String>> countries;

    static {
        // The array size must equal the number of assignments below; any index left out would stay
        // null and end up as a null entry in the list.
        Pair[] pairs = new Pair[62];
        // Indices 0 to 50 are 51 entries, the 50 states and DC, with DC at index 8 between
        // Delaware and Florida.
        pairs[0] = new Pair("AL", "Alabama");
        pairs[1] = new Pair("AK", "Alaska");
        pairs[2] = new Pair("AZ", "Arizona");
        pairs[3] = new Pair("AR", "Arkansas");
        pairs[4] = new Pair("CA", "California");
        pairs[5] = new Pair("CO", "Colorado");
        pairs[6] = new Pair("CT", "Connecticut");
        pairs[7] = new Pair("DE", "Delaware");
        pairs[8] = new Pair("DC", "District Of Columbia");
        pairs[9] = new Pair("FL", "Florida");
        pairs[10] = new Pair("GA", "Georgia");
        pairs[11] = new Pair("HI", "Hawaii");
        pairs[12] = new Pair("ID", "Idaho");
        pairs[13] = new Pair("IL", "Illinois");
        pairs[14] = new Pair("IN", "Indiana");
        pairs[15] = new Pair("IA", "Iowa");
        pairs[16] = new Pair("KS", "Kansas");
        pairs[17] = new Pair("KY", "Kentucky");
        pairs[18] = new Pair("LA", "Louisiana");
        pairs[19] = new Pair("ME", "Maine");
        pairs[20] = new Pair("MD", "Maryland");
        pairs[21] = new Pair("MA", "Massachusetts");
        pairs[22] = new Pair("MI", "Michigan");
        pairs[23] = new Pair("MN", "Minnesota");
        pairs[24] = new Pair("MS", "Mississippi");
        pairs[25] = new Pair("MO", "Missouri");
        pairs[26] = new Pair("MT", "Montana");
        pairs[27] = new Pair("NE", "Nebraska");
        pairs[28] = new Pair("NV", "Nevada");
        pairs[29] = new Pair("NH", "New Hampshire");
        pairs[30] = new Pair("NJ", "New Jersey");
        pairs[31] = new Pair("NM", "New Mexico");
        pairs[32] = new Pair("NY", "New York");
        pairs[33] = new Pair("NC", "North Carolina");
        pairs[34] = new Pair("ND", "North Dakota");
        pairs[35] = new Pair("OH", "Ohio");
        pairs[36] = new Pair("OK", "Oklahoma");
        pairs[37] = new Pair("OR", "Oregon");
        pairs[38] = new Pair("PA", "Pennsylvania");
        pairs[39] = new Pair("RI", "Rhode Island");
        pairs[40] = new Pair("SC", "South Carolina");
        pairs[41] = new Pair("SD", "South Dakota");
        pairs[42] = new Pair("TN", "Tennessee");
        pairs[43] = new Pair("TX", "Texas");
        pairs[44] = new Pair("UT", "Utah");
        pairs[45] = new Pair("VT", "Vermont");
        pairs[46] = new Pair("VA", "Virginia");
        pairs[47] = new Pair("WA", "Washington");
        pairs[48] = new Pair("WV", "West Virginia");
        pairs[49] = new Pair("WI", "Wisconsin");
        pairs[50] = new Pair("WY", "Wyoming");
        // Indices 51 to 58 are the eight territories, placed after the states rather than mixed in
        // alphabetically.
        pairs[51] = new Pair("AS", "American Samoa");
        pairs[52] = new Pair("FM", "Micronesia, Federated States of");
        pairs[53] = new Pair("GU", "Guam");
        pairs[54] = new Pair("MH", "Marshall Islands");
        pairs[55] = new Pair("MP", "Northern Mariana Islands");
        pairs[56] = new Pair("PW", "Palau");
        pairs[57] = new Pair("PR", "Puerto Rico");
        pairs[58] = new Pair("VI", "Virgin Islands");
        // Indices 59 to 61 are the three armed forces codes, which close the list.
        pairs[59] = new Pair("AA", "Armed Forces America (exc. Canada)");
        pairs[60] = new Pair("AP", "Armed Forces Pacific");
        pairs[61] = new Pair("AE", "Armed Forces Other");
        states = im.o_2.l(pairs);
        // A single-element list, so adding a country means appending another pair here.
        countries = CollectionsKt.listOf(new Pair("US", "United States"));
    }
}
