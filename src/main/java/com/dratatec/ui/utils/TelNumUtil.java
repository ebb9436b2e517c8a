package com.dratatec.ui.utils;

import android.text.TextUtils;

/**
 * Format checks of phone numbers, ID card numbers and e-mail addresses.
 */
public class TelNumUtil {

    /**
     * Mainland mobile number: 11 digits starting with 13-19.
     */
    public static boolean isValidPhoneNumber(String phone) {
        return !TextUtils.isEmpty(phone) && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * 18-character ID card number: 17 digits and a check character computed from them.
     */
    public static boolean isIDCard(String id) {
        if (TextUtils.isEmpty(id) || !id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weight = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weight[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    public static boolean isEmail(String email) {
        return !TextUtils.isEmpty(email) && email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }
}
