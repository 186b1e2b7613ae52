/*
 * Groups the library's shared constants into nested interfaces whose fields are implicitly public
 * static final. They cover event and status codes, storage and preference names, remote config
 * keys, flag bits, toggle values, retry limits and levels. Being compile-time constants, they are
 * inlined into the code that uses them, so a changed value only takes effect where that code is
 * recompiled.
 */
package com.didichuxing.tracklib.securitytracker;

public class TrackerConstants {

	public interface EventTypes {
		int TYPE_FIVE = 5;
		int TYPE_FOUR = 4;
		int TYPE_THREE = 3;
		int TYPE_TWO = 2;
		int TYPE_ONE = 1;
		int TYPE_ZERO = 0;
	}

	public interface StorageNames {
		String REQUESTS = "security_tracker_requests";
		String DATABASE = "security_tracker_database";
	}

	public interface BizTypes {
		/**
		 * DriverInfo compares getBizType against this value when it decides whether to prefix the
		 * driver ID.
		 */
		int HITCHHIKING = 259;        // 顺风车订单类型
	}

	public interface ConfigKeys {
		String ENABLE_LOG_KEY = "enable_log";
		String ENABLE_NETWORK_CACHE_KEY = "enable_network_cache";
		String CONFIG_LIMIT_MAP_KEY = "tracks_config_limit_map";
		String BIZ_CONFIG_ANDROID_KEY = "tracks_biz_config_android";
		String OPEN_CONFIG_MAP_ANDROID_KEY = "tracks_open_config_map_android";
		String OPEN_EXEMPT_DISTRACTION_KEY = "tracks_open_exempt_distraction";
		String SENSOR_MODEL_CONFIG_KEY = "tracks_sensor_model_config";
		String OMEGA_HEART_BEAT_KEY = "omega_limit_heart_beat";
		String OMEGA_LIMIT_COMMON_KEY = "omega_limit_common";

		/**
		 * FLAG_1_D, FLAG_1_C and FLAG_1_B all equal FLAG_1, so they cannot be told apart in a
		 * combined mask.
		 */
		int FLAG_1_D = 1;
		int FLAG_1_C = 1;
		int FLAG_1_B = 1;
		int FLAG_1 = 1;
		/**
		 * Each remaining flag is a distinct power of two from 2 up to 1024, so flags can be
		 * combined with bitwise OR and tested with AND. FLAG_32_B equals FLAG_32.
		 */
		int FLAG_2 = 1 << 1;
		int FLAG_4 = 1 << 2;
		int FLAG_8 = 1 << 3;
		int FLAG_16 = 1 << 4;
		int FLAG_32_B = 1<<5;
		int FLAG_32 = 1 << 5;
		int FLAG_64 = 1 << 6;
		int FLAG_128 = 1 << 7;
		int FLAG_256 = 1 << 8;
		int FLAG_512 = 1 << 9;
		int FLAG_1024 = 1 << 10;
	}

	public interface ToggleValues {
		/**
		 * On is 2 and off is 1, so 0 matches neither state; BinaryFlags uses the same pair.
		 */
		int ON = 2;
		int OFF = 1;
	}

	public interface BinaryFlags {
		int ON = 2;
		int OFF = 1;
	}

	public interface StatusCodes {
		int CODE_ZERO = 0;
		int CODE_ONE = 1;
		int CODE_TWO = 2;
		int CODE_THREE = 3;
		int CODE_FOUR = 4;
		int CODE_NINE = 9;
	}

	public interface RetryConfig {
		int MAX_COUNT = 10;
		int TIMEOUT_MILLIS = 5000;
		int RETRY_TIMES = 3;
	}

	public interface LogLevels {
		/**
		 * The numbers do not follow the order of the names: WARN is 1, DEBUG 2 and INFO 3.
		 */
		int WARN = 1;
		int INFO = 3;
		int DEBUG = 2;
	}

	public interface WarnLevels {
		int LEVEL_FOUR = 4;
		int LEVEL_THREE = 3;
		int LEVEL_TWO = 2;
		int LEVEL_ONE = 1;
		int LEVEL_ZERO = 0;
		int LEVEL_NEG_ONE = -1;
		int LEVEL_NEG_TWO = -2;
	}

	public interface Thresholds {
		int MIN_VALUE = 0;
		int MAX_VALUE = 100;
		int LOW_LIMIT = -200;
		int LOWER_LIMIT = -100;
		int HIGH_LIMIT = 200;
	}

	public interface ModeValues {
		int MODE_NEG_ONE = -1;
		int MODE_ONE = 1;
		int MODE_TWO = 2;
		int MODE_THREE = 3;
		int MODE_FOUR = 4;
	}

	public interface MmkvConfig {
		String NAME = "security_tracker_mmkv";
	}

	public static final String SDK_VERSION = "CJ-1.0.0";
	public static final String SECURITY_TRACKER_DIR = "/security_tracker/";

	public static final String CHARSET_UTF8 = "UTF-8";
	public static final String DEVICE_ID_NAME = "device_id";
	/**
	 * Derived from DEVICE_ID_NAME, giving device_id.txt.
	 */
	public static final String DEVICE_ID_FILE = DEVICE_ID_NAME + ".txt";
	public static final String COLUMN_DEVICE_ID = "COLUMN_DEVICE_ID";
	public static final String PROVIDER_DEVICE_ID_SUFFIX = ".provider.securitytracker.deviceid";

	/**
	 * DriverInfo appends this key, and the country key, to driverId and encodes the result to form
	 * per-driver preference keys.
	 */
	public static final String PREF_DRIVER_COORDINATE_KEY = "SP_KEY_DRIVER_COORDINATE";
	public static final String PREF_DRIVER_COUNTRY_KEY = "SP_KEY_DRIVER_COUNTRY";
	public static final String PREF_DRIVER_INFO = "SP_DRIVER_INFO";
	public static final String PREF_DRIVER_NAME = "SP_DRIVER_NAME";
	public static final String PREF_EVENT_PHONE = "SP_EVENT_PHONE";
	public static final String PREF_EVENT_BACKGROUND = "SP_EVENT_BACKGROUND";
	public static final String PREF_WARN_DATA_KEY = "SP_KEY_WARN_DATA";
	public static final String PREF_WARN_DATA_VERSION_KEY = "SP_KEY_WARN_DATA_VERSION";
	public static final String PREF_LAST_WARN_CITY_KEY = "SP_KEY_LAST_WARN_WARNING_CITY";
	public static final String PREF_CALL_RECORD = "SP_CALL_RECORD";
	public static final String NONE_VALUE = "-1";

}
