/*
 * Declares one accessor that supplies headers as a map from String names to String values.
 */
package com.didi.ph.foundation.api.model;

import java.util.Map;

public interface HeaderProvider {

    Map<String, String> getHeaders();


}
