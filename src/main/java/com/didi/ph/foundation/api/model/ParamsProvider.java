/*
 * Supplies a params map with Object values, plus String-valued params looked up by group name.
 */
package com.didi.ph.foundation.api.model;

import java.util.Map;

public interface ParamsProvider {

    Map<String, Object> getParams();

    Map<String, String> getGroupParams(String group);

}
