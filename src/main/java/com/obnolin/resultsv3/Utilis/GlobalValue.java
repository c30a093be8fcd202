/*
 * Holds a single process-wide static integer, which stays zero until a caller assigns it.
 */
package com.obnolin.resultsv3.Utilis;

public class GlobalValue {
    public static int count;
}
