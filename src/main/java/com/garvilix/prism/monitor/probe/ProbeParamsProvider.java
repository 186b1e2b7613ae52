/*
 * Contract for per-probe parameters: a typed value by probe name and key, plus a per-probe allow
 * check.
 */
package com.garvilix.prism.monitor.probe;

public interface ProbeParamsProvider {

    <T> T getParams(String probeName, String key, T def);

    boolean allow(String probeName);
}
