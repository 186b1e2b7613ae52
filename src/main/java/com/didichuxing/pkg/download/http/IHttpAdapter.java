package com.didichuxing.pkg.download.http;

/**
 * The network adapter the host hands the offline-package download through its provider.
 */
public interface IHttpAdapter {
}
