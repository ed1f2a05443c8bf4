/*
 * Holds one global mutable flag; the test expects the detail screen to clear it on destroy.
 */
package com.calnonix.tvdominicagratis.utils;

public class Constant {

    public static boolean is_app_open = false;
}
