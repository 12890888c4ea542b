/*
 * Null-or-empty and mainland mobile-number checks for strings.
 */
package com.telrevan.captain.utils;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 大陆手机号 11位 1[3-9]开头
     */
    public static boolean isPhone(String phone) {
        // matches needs the whole text to fit, so 12 digits or a leading 12 fail.
        return phone.matches("1[3-9]\\d{9}");
    }
}
