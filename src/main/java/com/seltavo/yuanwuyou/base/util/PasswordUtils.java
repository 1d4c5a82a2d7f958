package com.seltavo.yuanwuyou.base.util;

/**
 * A password is 6 to 20 letters or digits.
 */
public class PasswordUtils {

    public static boolean isValidPassword(String password) {
        return password != null && password.matches("^[A-Za-z0-9]{6,20}$");
    }
}
