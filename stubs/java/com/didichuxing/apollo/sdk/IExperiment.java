// Stand-in for the Apollo toggle SDK: the params of a toggle's experiment.
package com.didichuxing.apollo.sdk;

public interface IExperiment {

    /** The param under key, as the default's type; the default when absent or not convertible. */
    <T> T getParam(String key, T defaultValue);

    String getString(String key, String defaultValue);
}
