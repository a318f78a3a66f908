/*
 * Holds one process-wide, mutable static certificate string without synchronization.
 */
package com.quatetix.gplayapi.network;

public class HttpParam {

    public static String certificateContent;

}
