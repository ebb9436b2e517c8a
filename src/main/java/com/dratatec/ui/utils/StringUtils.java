/*
 * Static text helpers: comma-joining a list of strings, checking that every character is a digit,
 * and shortening counts to one decimal with a ten-thousand or K suffix.
 */
package com.dratatec.ui.utils;

import java.math.BigDecimal;
import java.util.List;

public class StringUtils {
    /**
     * Each element is appended with a trailing comma, then cut at the last comma, so ["a","b"]
     * builds "a,b," and returns "a,b". A null or empty list returns null, and null elements appear
     * as "null".
     */
    public static String stringListToString(List<String> stringList) {
        if (stringList != null && stringList.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (String string : stringList) {
                stringBuffer.append(string + ",");
            }

            String str = stringBuffer.toString().substring(0, stringBuffer.toString().lastIndexOf(","));
            return str;
        }

        return null;
    }

    /**
     * An empty string returns true, and a null one throws NullPointerException.
     */
    public static boolean isNumeric(String str){
        for (int i = 0; i < str.length(); i++){
            System.out.println(str.charAt(i));
            if (!Character.isDigit(str.charAt(i))){
                return false;
            }
        }
        return true;
    }
    public static String numFormat(int num)  {
        StringBuffer returnValue = new StringBuffer();
        if(num >= 10000){
            BigDecimal bg = BigDecimal.valueOf(num).movePointLeft(4);
            // Scale 1 with rounding mode 4 (half-up): 12345 becomes 1.2345, then 1.2, giving
            // "1.2万".
            float result = bg.setScale(1,4).floatValue();
            returnValue.append(result);
            return  returnValue.append("万").toString();
        }

        return returnValue.append(num).toString();
    }
    public static String numFormatK(int num)  {
        StringBuffer returnValue = new StringBuffer();
        // Values above 9000 are capped. 1250 becomes 1.25, rounds half-up to 1.3 and gives "1.3K",
        // while 9000 itself gives "9.0K".
        if(num > 9000){
            return "9K+";
        }else if(num >= 1000){
            BigDecimal bg = BigDecimal.valueOf(num).movePointLeft(3);
            float result = bg.setScale(1,4).floatValue();
            returnValue.append(result);
            return  returnValue.append("K").toString();
        }

        return returnValue.append(num).toString();

    }

}
