/*
 * Declares a static refreshToken method whose body is empty, so calling it does nothing.
 */
package com.quadetix.xj.utils;

public class TokenUtil {
    public static void refreshToken(){
    }
}
