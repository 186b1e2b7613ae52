/*
 * Supplies host-app client details; SafetyGod keeps one instance and reads its app info.
 */
package com.didi.safety.god;

public interface ClientInfo {
    String getClientAppInfo();

    double getTimeoutSeconds();

    double getRiskScore();
}
