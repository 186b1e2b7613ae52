package com.didi.map.setting.sdk.business.data;

/**
 * A map settings page's data, kept as it is given.
 */
public class MapSettingData {
}
