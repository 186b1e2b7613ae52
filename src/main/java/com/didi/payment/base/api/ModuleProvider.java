/*
 * Supplies a PayModule instance to whoever asks for one.
 */
package com.didi.payment.base.api;

public interface ModuleProvider {
    PayModule getModule();
}
