/*
 * Regex checks for strings made only of digits, or of digits, a dot and digits.
 */
package com.dratatec.ui.utils;

public class DigitUtil {

    public static boolean isInteger(String string) {
        return string.matches("^\\d+$$");
    }

    /**
     * Digits are needed on both sides of the dot, so "3.5" matches but "3." does not.
     */
    public static boolean isFloat(String string) {
        return string.matches("\\d+\\.\\d+$");
    }

}
