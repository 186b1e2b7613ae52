package com.didi.safety.god.fusion;

/**
 * The safety check's module that web pages call, exported to the hybrid engine by SafetyGod.
 */
public class SafetyGodModule {
}
