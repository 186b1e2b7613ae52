package com.didichuxing.pkg.download.log;

/**
 * The log the host hands the offline-package download through its provider.
 */
public interface Logger {
}
