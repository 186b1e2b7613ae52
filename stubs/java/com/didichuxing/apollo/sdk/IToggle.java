// Stand-in for the Apollo toggle SDK: a toggle read from the stand-in's JSON file (see Apollo).
package com.didichuxing.apollo.sdk;

public interface IToggle {

    String getName();

    boolean allow();

    /** Same answer as allow(), under the name some callers use. */
    boolean isAllow();

    /** Same answer as allow(), under the name some callers use. */
    boolean isEnabled();

    IExperiment getExperiment();

    ApolloConfig getConfig();
}
