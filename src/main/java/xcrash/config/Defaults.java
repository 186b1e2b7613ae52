/*
 * Declares an empty final class with no members.
 */
package xcrash.config;

public final class Defaults {

    /**
     * Private, so no other class can create an instance.
     */
    private Defaults() {

    }
}
