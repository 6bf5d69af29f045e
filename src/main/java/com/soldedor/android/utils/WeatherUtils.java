package com.soldedor.android.utils;

import android.util.SparseIntArray;

import com.soldedor.android.R;
import com.soldedor.android.models.weather.DopplerItem;
import com.soldedor.android.models.weather.ForecastImage;
import com.soldedor.android.models.weather.WeatherPost;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @class WeatherUtils
 * @brief This class holds static methods and static resources for interpreting weather data.
 */
public class WeatherUtils {

    /**
     * Each table is keyed by weather condition code 0 to 47, and the capacity of 48 covers exactly
     * that range. SparseIntArray.get returns 0 for a key it does not hold, so a code outside the
     * range yields 0 instead of a resource id.
     */
    public static final SparseIntArray BACKGROUNDS = new SparseIntArray(48);
    public static final SparseIntArray LOCAL_BACKGROUNDS = new SparseIntArray(48);
    public static final SparseIntArray ICONS = new SparseIntArray(48);
    public static final SparseIntArray LABELS = new SparseIntArray(48);

    public static final String UNIT_FAHRENHEIT = "F";
    public static final String UNIT_CELSIUS = "C";

    public static final String UNITS_IMPERIAL = "IMPERIAL";
    public static final String UNITS_METRIC = "METRIC";

    /**
     * These factors are exact by definition, but they are stored as float, so results carry float
     * rounding. For example, 10 miles gives about 16.09344 km and 2 inches gives about 5.08 cm.
     */
    public static final float MM_PER_INCH = 25.4f;
    public static final float CM_PER_INCH = 2.54f;
    public static final float KM_PER_MILE = 1.609344f;

    static {
        // The four tables below cover the same codes, 0 to 47. Keep them aligned when a code is
        // added, since each lookup falls back to 0 on its own.
        BACKGROUNDS.put(0, R.drawable.weather_bg_n);
        BACKGROUNDS.put(1, R.drawable.weather_bg_q);
        BACKGROUNDS.put(2, R.drawable.weather_bg_q);
        BACKGROUNDS.put(3, R.drawable.weather_bg_f);
        BACKGROUNDS.put(4, R.drawable.weather_bg_f);
        BACKGROUNDS.put(5, R.drawable.weather_bg_j);
        BACKGROUNDS.put(6, R.drawable.weather_bg_j);
        BACKGROUNDS.put(7, R.drawable.weather_bg_j);
        BACKGROUNDS.put(8, R.drawable.weather_bg_j);
        BACKGROUNDS.put(9, R.drawable.weather_bg_e);
        BACKGROUNDS.put(10, R.drawable.weather_bg_j);
        BACKGROUNDS.put(11, R.drawable.weather_bg_e);
        BACKGROUNDS.put(12, R.drawable.weather_bg_e);
        BACKGROUNDS.put(13, R.drawable.weather_bg_h);
        BACKGROUNDS.put(14, R.drawable.weather_bg_h);
        BACKGROUNDS.put(15, R.drawable.weather_bg_h);
        BACKGROUNDS.put(16, R.drawable.weather_bg_h);
        BACKGROUNDS.put(17, R.drawable.weather_bg_f);
        BACKGROUNDS.put(18, R.drawable.weather_bg_j);
        BACKGROUNDS.put(19, R.drawable.weather_bg_d);
        BACKGROUNDS.put(20, R.drawable.weather_bg_d);
        BACKGROUNDS.put(21, R.drawable.weather_bg_d);
        BACKGROUNDS.put(22, R.drawable.weather_bg_d);
        BACKGROUNDS.put(23, R.drawable.weather_bg_n);
        BACKGROUNDS.put(24, R.drawable.weather_bg_n);
        BACKGROUNDS.put(25, R.drawable.weather_bg_m);
        BACKGROUNDS.put(26, R.drawable.weather_bg_c);
        BACKGROUNDS.put(27, R.drawable.weather_bg_c);
        BACKGROUNDS.put(28, R.drawable.weather_bg_c);
        BACKGROUNDS.put(29, R.drawable.weather_bg_c);
        BACKGROUNDS.put(30, R.drawable.weather_bg_c);
        BACKGROUNDS.put(31, R.drawable.weather_bg_o);
        BACKGROUNDS.put(32, R.drawable.weather_bg_a);
        BACKGROUNDS.put(33, R.drawable.weather_bg_p);
        BACKGROUNDS.put(34, R.drawable.weather_bg_b);
        BACKGROUNDS.put(35, R.drawable.weather_bg_j);
        BACKGROUNDS.put(36, R.drawable.weather_bg_l);
        BACKGROUNDS.put(37, R.drawable.weather_bg_f);
        BACKGROUNDS.put(38, R.drawable.weather_bg_f);
        BACKGROUNDS.put(39, R.drawable.weather_bg_e);
        BACKGROUNDS.put(40, R.drawable.weather_bg_q);
        BACKGROUNDS.put(41, R.drawable.weather_bg_h);
        BACKGROUNDS.put(42, R.drawable.weather_bg_h);
        BACKGROUNDS.put(43, R.drawable.weather_bg_h);
        // Code 44 shares its drawable with the one returned for a null forecast image.
        BACKGROUNDS.put(44, R.drawable.weather_bg_missing);
        BACKGROUNDS.put(45, R.drawable.weather_bg_q);
        BACKGROUNDS.put(46, R.drawable.weather_bg_h);
        BACKGROUNDS.put(47, R.drawable.weather_bg_f);

        LOCAL_BACKGROUNDS.put(0, R.drawable.local_weather_bg_n);
        LOCAL_BACKGROUNDS.put(1, R.drawable.local_weather_bg_q);
        LOCAL_BACKGROUNDS.put(2, R.drawable.local_weather_bg_q);
        LOCAL_BACKGROUNDS.put(3, R.drawable.local_weather_bg_f);
        LOCAL_BACKGROUNDS.put(4, R.drawable.local_weather_bg_f);
        LOCAL_BACKGROUNDS.put(5, R.drawable.local_weather_bg_j);
        LOCAL_BACKGROUNDS.put(6, R.drawable.local_weather_bg_j);
        LOCAL_BACKGROUNDS.put(7, R.drawable.local_weather_bg_j);
        LOCAL_BACKGROUNDS.put(8, R.drawable.local_weather_bg_j);
        LOCAL_BACKGROUNDS.put(9, R.drawable.local_weather_bg_e);
        LOCAL_BACKGROUNDS.put(10, R.drawable.local_weather_bg_j);
        LOCAL_BACKGROUNDS.put(11, R.drawable.local_weather_bg_e);
        LOCAL_BACKGROUNDS.put(12, R.drawable.local_weather_bg_e);
        LOCAL_BACKGROUNDS.put(13, R.drawable.local_weather_bg_h);
        LOCAL_BACKGROUNDS.put(14, R.drawable.local_weather_bg_h);
        LOCAL_BACKGROUNDS.put(15, R.drawable.local_weather_bg_h);
        LOCAL_BACKGROUNDS.put(16, R.drawable.local_weather_bg_h);
        LOCAL_BACKGROUNDS.put(17, R.drawable.local_weather_bg_f);
        LOCAL_BACKGROUNDS.put(18, R.drawable.local_weather_bg_j);
        LOCAL_BACKGROUNDS.put(19, R.drawable.local_weather_bg_d);
        LOCAL_BACKGROUNDS.put(20, R.drawable.local_weather_bg_d);
        LOCAL_BACKGROUNDS.put(21, R.drawable.local_weather_bg_d);
        LOCAL_BACKGROUNDS.put(22, R.drawable.local_weather_bg_d);
        LOCAL_BACKGROUNDS.put(23, R.drawable.local_weather_bg_n);
        LOCAL_BACKGROUNDS.put(24, R.drawable.local_weather_bg_n);
        LOCAL_BACKGROUNDS.put(25, R.drawable.local_weather_bg_m);
        LOCAL_BACKGROUNDS.put(26, R.drawable.local_weather_bg_c);
        LOCAL_BACKGROUNDS.put(27, R.drawable.local_weather_bg_c);
        LOCAL_BACKGROUNDS.put(28, R.drawable.local_weather_bg_c);
        LOCAL_BACKGROUNDS.put(29, R.drawable.local_weather_bg_c);
        LOCAL_BACKGROUNDS.put(30, R.drawable.local_weather_bg_c);
        LOCAL_BACKGROUNDS.put(31, R.drawable.local_weather_bg_o);
        LOCAL_BACKGROUNDS.put(32, R.drawable.local_weather_bg_a);
        LOCAL_BACKGROUNDS.put(33, R.drawable.local_weather_bg_p);
        LOCAL_BACKGROUNDS.put(34, R.drawable.local_weather_bg_b);
        LOCAL_BACKGROUNDS.put(35, R.drawable.local_weather_bg_j);
        LOCAL_BACKGROUNDS.put(36, R.drawable.local_weather_bg_l);
        LOCAL_BACKGROUNDS.put(37, R.drawable.local_weather_bg_f);
        LOCAL_BACKGROUNDS.put(38, R.drawable.local_weather_bg_f);
        LOCAL_BACKGROUNDS.put(39, R.drawable.local_weather_bg_e);
        LOCAL_BACKGROUNDS.put(40, R.drawable.local_weather_bg_q);
        LOCAL_BACKGROUNDS.put(41, R.drawable.local_weather_bg_h);
        LOCAL_BACKGROUNDS.put(42, R.drawable.local_weather_bg_h);
        LOCAL_BACKGROUNDS.put(43, R.drawable.local_weather_bg_h);
        // Code 44 uses the shared weather_bg_missing drawable rather than a local_ variant, unlike
        // every other entry in this table.
        LOCAL_BACKGROUNDS.put(44, R.drawable.weather_bg_missing);
        LOCAL_BACKGROUNDS.put(45, R.drawable.local_weather_bg_q);
        LOCAL_BACKGROUNDS.put(46, R.drawable.local_weather_bg_h);
        LOCAL_BACKGROUNDS.put(47, R.drawable.local_weather_bg_f);

        ICONS.put(0, R.drawable.weather_ic_00);
        ICONS.put(1, R.drawable.weather_ic_01);
        ICONS.put(2, R.drawable.weather_ic_02);
        ICONS.put(3, R.drawable.weather_ic_03);
        ICONS.put(4, R.drawable.weather_ic_04);
        ICONS.put(5, R.drawable.weather_ic_05);
        ICONS.put(6, R.drawable.weather_ic_06);
        ICONS.put(7, R.drawable.weather_ic_07);
        ICONS.put(8, R.drawable.weather_ic_08);
        ICONS.put(9, R.drawable.weather_ic_09);
        ICONS.put(10, R.drawable.weather_ic_10);
        ICONS.put(11, R.drawable.weather_ic_11);
        ICONS.put(12, R.drawable.weather_ic_12);
        ICONS.put(13, R.drawable.weather_ic_13);
        ICONS.put(14, R.drawable.weather_ic_14);
        ICONS.put(15, R.drawable.weather_ic_15);
        ICONS.put(16, R.drawable.weather_ic_16);
        ICONS.put(17, R.drawable.weather_ic_17);
        ICONS.put(18, R.drawable.weather_ic_18);
        ICONS.put(19, R.drawable.weather_ic_19);
        ICONS.put(20, R.drawable.weather_ic_20);
        ICONS.put(21, R.drawable.weather_ic_21);
        ICONS.put(22, R.drawable.weather_ic_22);
        ICONS.put(23, R.drawable.weather_ic_23);
        ICONS.put(24, R.drawable.weather_ic_24);
        ICONS.put(25, R.drawable.weather_ic_25);
        ICONS.put(26, R.drawable.weather_ic_26);
        ICONS.put(27, R.drawable.weather_ic_27);
        ICONS.put(28, R.drawable.weather_ic_28);
        ICONS.put(29, R.drawable.weather_ic_29);
        ICONS.put(30, R.drawable.weather_ic_30);
        ICONS.put(31, R.drawable.weather_ic_31);
        ICONS.put(32, R.drawable.weather_ic_32);
        ICONS.put(33, R.drawable.weather_ic_33);
        ICONS.put(34, R.drawable.weather_ic_34);
        ICONS.put(35, R.drawable.weather_ic_35);
        ICONS.put(36, R.drawable.weather_ic_36);
        ICONS.put(37, R.drawable.weather_ic_37);
        ICONS.put(38, R.drawable.weather_ic_38);
        ICONS.put(39, R.drawable.weather_ic_39);
        ICONS.put(40, R.drawable.weather_ic_40);
        ICONS.put(41, R.drawable.weather_ic_41);
        ICONS.put(42, R.drawable.weather_ic_42);
        ICONS.put(43, R.drawable.weather_ic_43);
        ICONS.put(44, R.drawable.weather_ic_44);
        ICONS.put(45, R.drawable.weather_ic_45);
        ICONS.put(46, R.drawable.weather_ic_46);
        ICONS.put(47, R.drawable.weather_ic_47);

        LABELS.put(0, R.string.weather_label_0);
        LABELS.put(1, R.string.weather_label_1);
        LABELS.put(2, R.string.weather_label_2);
        LABELS.put(3, R.string.weather_label_3);
        LABELS.put(4, R.string.weather_label_4);
        LABELS.put(5, R.string.weather_label_5);
        LABELS.put(6, R.string.weather_label_6);
        LABELS.put(7, R.string.weather_label_7);
        LABELS.put(8, R.string.weather_label_8);
        LABELS.put(9, R.string.weather_label_9);
        LABELS.put(10, R.string.weather_label_10);
        LABELS.put(11, R.string.weather_label_11);
        LABELS.put(12, R.string.weather_label_12);
        LABELS.put(13, R.string.weather_label_13);
        LABELS.put(14, R.string.weather_label_14);
        LABELS.put(15, R.string.weather_label_15);
        LABELS.put(16, R.string.weather_label_16);
        LABELS.put(17, R.string.weather_label_17);
        LABELS.put(18, R.string.weather_label_18);
        LABELS.put(19, R.string.weather_label_19);
        LABELS.put(20, R.string.weather_label_20);
        LABELS.put(21, R.string.weather_label_21);
        LABELS.put(22, R.string.weather_label_22);
        LABELS.put(23, R.string.weather_label_23);
        LABELS.put(24, R.string.weather_label_24);
        LABELS.put(25, R.string.weather_label_25);
        LABELS.put(26, R.string.weather_label_26);
        LABELS.put(27, R.string.weather_label_27);
        LABELS.put(28, R.string.weather_label_28);
        LABELS.put(29, R.string.weather_label_29);
        LABELS.put(30, R.string.weather_label_30);
        LABELS.put(31, R.string.weather_label_31);
        LABELS.put(32, R.string.weather_label_32);
        LABELS.put(33, R.string.weather_label_33);
        LABELS.put(34, R.string.weather_label_34);
        LABELS.put(35, R.string.weather_label_35);
        LABELS.put(36, R.string.weather_label_36);
        LABELS.put(37, R.string.weather_label_37);
        LABELS.put(38, R.string.weather_label_38);
        LABELS.put(39, R.string.weather_label_39);
        LABELS.put(40, R.string.weather_label_40);
        LABELS.put(41, R.string.weather_label_41);
        LABELS.put(42, R.string.weather_label_42);
        LABELS.put(43, R.string.weather_label_43);
        LABELS.put(44, R.string.weather_label_44);
        LABELS.put(45, R.string.weather_label_45);
        LABELS.put(46, R.string.weather_label_46);
        LABELS.put(47, R.string.weather_label_47);
    }

    /**
     * The class holds only static members, so it is never instantiated.
     */
    private WeatherUtils() {
    }

    /**
     * This will determine which background image we should use for a forecast image
     *
     * @param image The forecast image whose day code selects the background
     * @return int The resource id of the background
     */
    public static int getWeatherBackground(ForecastImage image) {
        // A null image gets the missing background without a lookup. The day code is read first,
        // with a fallback to the night code as in getWeatherIcon.
        if (image != null) {
            if (image.getDay() != null) {
                return getWeatherBackground(image.getDay());
            } else {
                return getWeatherBackground(image.getNight());
            }
        } else {
            return R.drawable.weather_bg_missing;
        }
    }

    /**
     * This will determine which weather icon we should use for a forecast image
     *
     * @param image The forecast image whose day (or else night) code selects the icon
     * @return int The resource id of the icon
     */
    public static int getWeatherIcon(ForecastImage image) {
        if (image != null) {
            // The day code wins, and the night code is used only when no day code is set.
            if (image.getDay() != null) {
                return getWeatherIcon(image.getDay());
            } else {
                return getWeatherIcon(image.getNight());
            }
        } else {
            return R.drawable.weather_ic_missing;
        }
    }

    /**
     * This will determine which background image we should use for a weather code
     *
     * @param value The weather condition code
     * @return int The resource id of the background
     */
    public static int getWeatherBackground(int value) {
        // This returns 0 for a code with no entry. The missing drawable is not substituted here;
        // that only happens for a null image.
        return BACKGROUNDS.get(value);
    }

    /**
     * This will determine which local background image we should use for a weather code
     *
     * @param value The weather condition code
     * @return int The resource id of the background
     */
    public static int getWeatherLocalBackground(int value) {
        return LOCAL_BACKGROUNDS.get(value);
    }

    /**
     * This will determine which weather icon we should use for a weather code
     *
     * @param value The weather condition code
     * @return int The resource id of the icon
     */
    public static int getWeatherIcon(int value) {
        return ICONS.get(value);
    }

    /**
     * This returns the label string resource for a forecast image, using the day code first and
     * then the night code. A null image gives weather_label_missing, and a code outside the table
     * gives 0.
     */
    public static int getWeatherLabel(ForecastImage image) {
        if (image != null) {
            if (image.getDay() != null) {
                return LABELS.get(image.getDay());
            } else {
                return LABELS.get(image.getNight());
            }
        } else {
            return R.string.weather_label_missing;
        }
    }

    /**
     * This will be based on the unit - F vs C, and value - 28, 75 etc
     *
     * @param unit The unit to return the temperature in
     * @param temp The temperature in fahrenheit
     * @return int The temperature in the requested unit
     */
    public static int getTemp(String unit, int temp) {
        // The unit must not be null. Anything other than "C" or "c", including "F" or an unknown
        // value, returns the Fahrenheit value unchanged. The literal matches UNIT_CELSIUS.
        if (unit.equalsIgnoreCase("C")) {
            return convertFahrenheitToCelsius(temp);
        } else {
            return temp;
        }
    }

    /**
     * Splits the saved city preference on ':'
     *
     * @param cityInfo The saved city info string
     * @return String splitCityInfo[] the return array of city info, or null
     */
    public static String[] getCityInfoFromSavedPreference(String cityInfo) {
        String splitCityInfo[] = null;
        if (cityInfo != null) {
            // split treats ":" as a one-character regex. Trailing empty fields are dropped, so
            // "a:b:" gives two elements, and callers should check the length rather than assume a
            // fixed count. A null input returns null, not an empty array.
            splitCityInfo = cityInfo.split(":");
        }
        return splitCityInfo;
    }

    /**
     * This will convert a temperature from fahrenheit to celsius
     *
     * @param tempInFahrenheit The temperature in fahrenheit
     * @return temp in celsius
     */
    public static int convertFahrenheitToCelsius(int tempInFahrenheit) {
        int tempInCelsius;
        // (temp - 32) * 5 stays in int arithmetic, and dividing by 9f switches to float, so the
        // fraction survives until rounding. For example, 75 F gives 215 / 9 = 23.89, which rounds
        // to 24, and 28 F gives -20 / 9 = -2.22, which rounds to -2.
        tempInCelsius = Math.round((tempInFahrenheit - 32) * 5 / 9f);
        return tempInCelsius;
    }

    /**
     * This will convert a temperature from celsius to fahrenheit
     *
     * @param tempInCelsius The temperature in celsius
     * @return temp in fahrenheit
     */
    public static int convertCelsiusToFahrenheit(int tempInCelsius) {
        int tempInFahrenheit;
        // This follows the same pattern: an integer multiply, a float divide, then rounding. For
        // example, 24 C gives 216 / 5 + 32 = 75.2, which rounds to 75. Converting there and back
        // is not always exact: 33 F becomes 1 C, which comes back as 33.8 and rounds to 34.
        tempInFahrenheit = Math.round((tempInCelsius * 9 / 5f) + 32);
        return tempInFahrenheit;
    }

    /**
     * This will be based on the favorite location name, and the webcam list
     *
     * @param missingName The title of the webcam to look for
     * @param webCams     The list of webcams to search
     * @return WeatherPost The last webcam with a matching title, or null
     */
    public static WeatherPost getFavoriteWebcam(String missingName, ArrayList<WeatherPost> webCams) {
        WeatherPost foundWebCam = null;
        if (missingName != null && webCams != null) {
            // The size is read once, so the list must not change length during the scan. The loop
            // does not stop at a match, so with duplicate titles the last one wins.
            for (int i = 0, len = webCams.size(); i < len; i++) {
                WeatherPost item = webCams.get(i);
                if (item != null) {
                    // The title match is exact and case-sensitive, and an item with a null title
                    // never matches.
                    if (missingName.equals(item.getTitle())) {
                        foundWebCam = item;
                    }
                }
            }
        }
        return foundWebCam;
    }



    /**
     * This will be based on the favorite location name, and the list of all available dopplers
     *
     * @param missingName The title of the doppler to look for
     * @param dopplers    The list of dopplers to search
     * @return DopplerItem The last doppler with a matching title, or null
     */
    public static DopplerItem getFavoriteDoppler(String missingName, ArrayList<DopplerItem> dopplers) {
        DopplerItem foundDoppler = null;
        if (missingName != null && dopplers != null) {
            // This is the same scan as getFavoriteWebcam: null entries are skipped and the last
            // matching title wins.
            for (int i = 0, len = dopplers.size(); i < len; i++) {
                DopplerItem item = dopplers.get(i);
                if (item != null) {
                    if (missingName.equals(item.getTitle())) {
                        foundDoppler = item;
                    }
                }
            }
        }
        return foundDoppler;
    }

    public static String getStateCode(String stateName){
        // The map is rebuilt on every call. Besides the 50 states, it includes the District of
        // Columbia and Puerto Rico.
        Map<String, String> states = new HashMap<>();
        states.put("alabama","AL");
        states.put("alaska","AK");
        states.put("arizona","AZ");
        states.put("arkansas","AR");
        states.put("california","CA");
        states.put("colorado","CO");
        states.put("connecticut","CT");
        states.put("delaware","DE");
        states.put("district of columbia","DC");
        states.put("florida","FL");
        states.put("georgia","GA");
        states.put("hawaii","HI");
        states.put("idaho","ID");
        states.put("illinois","IL");
        states.put("indiana","IN");
        states.put("iowa","IA");
        states.put("kansas","KS");
        states.put("kentucky","KY");
        states.put("louisiana","LA");
        states.put("maine","ME");
        states.put("maryland","MD");
        states.put("massachusetts","MA");
        states.put("michigan","MI");
        states.put("minnesota","MN");
        states.put("mississippi","MS");
        states.put("missouri","MO");
        states.put("montana","MT");
        states.put("nebraska","NE");
        states.put("nevada","NV");
        states.put("new hampshire","NH");
        states.put("new jersey","NJ");
        states.put("new mexico","NM");
        states.put("new york","NY");
        states.put("north carolina","NC");
        states.put("north dakota","ND");
        states.put("ohio","OH");
        states.put("oklahoma","OK");
        states.put("oregon","OR");
        states.put("pennsylvania","PA");
        states.put("puerto rico","PR");
        states.put("rhode island","RI");
        states.put("south carolina","SC");
        states.put("south dakota","SD");
        states.put("tennessee","TN");
        states.put("texas","TX");
        states.put("utah","UT");
        states.put("vermont","VT");
        states.put("virginia","VA");
        states.put("washington","WA");
        states.put("west virginia","WV");
        states.put("wisconsin","WI");
        states.put("wyoming","WY");
        String stateCode = null;
        if(stateName != null){
            // The lookup needs the full name with single spaces, as listed. Abbreviations, extra
            // whitespace or unknown names give null. toLowerCase uses the default locale, so case
            // folding follows the device's language settings.
            stateCode = states.get(stateName.toLowerCase());
        }
        return stateCode;
    }

    /**
     * Converts inches to centimeters.
     *
     * @param inches the number of inches
     * @return the number of centimeters
     */
    public static float convertInchesToCm(float inches) {
        return inches * CM_PER_INCH;
    }

    /**
     * Converts inches to millimeters.
     *
     * @param inches the number of inches
     * @return the number of millimeters
     */
    public static float convertInchesToMM(float inches) {
        return inches * MM_PER_INCH;
    }

    /**
     * Converts miles to kilometers.
     *
     * @param miles the number of miles
     * @return the number of kilometers
     */
    public static float convertMilesToKm(float miles) {
        return miles * KM_PER_MILE;
    }
}
