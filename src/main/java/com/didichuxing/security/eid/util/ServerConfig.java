/*
 * Holds one mutable, process-wide base URL string any code may reassign.
 */
package com.didichuxing.security.eid.util;

public class ServerConfig {
    public static String baseUrl = "https://security.service.example";
}
