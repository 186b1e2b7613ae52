/*
 * Exposes one process-wide HomeApi that looks up the real implementation once, on the first
 * getInstance call, and forwards each call to it. When none was found, each void call does nothing
 * and getFragment returns null.
 */
package com.didi.sdk.business.core.home.api;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.didi.sdk.business.api.push.DmcDiPushListener;
import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo;
import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * Forwards every call to the loaded {@link HomeApi} implementation, if there is one.
 */
public final class HomeApiFacade implements HomeApi {
	/**
	 * The holder delays construction, and so the ServiceLoader lookup, until getInstance first
	 * touches it, and JVM class initialization makes that happen only once.
	 */
	private static final class InstanceHolder {
			static final HomeApiFacade instance = new HomeApiFacade();
	}

	private final HomeApi delegate;

	private HomeApiFacade() {
		// The lookup runs once and is never refreshed, which is why every method below tests
		// delegate for null before using it.
		delegate = ServiceLoader.load(HomeApi.class)
						.get();
	}

	public static final HomeApiFacade getInstance() {
			return InstanceHolder.instance;
	}

	@Override
	public final Fragment getFragment() {
			return delegate != null
							? delegate.getFragment() : null;
	}

	@Override
	public final void clearCache() {
			if (delegate != null) {
					delegate.clearCache();
			}
	}

	@Override
	public final void fetchCalendarNotice(final CalendarNoticeInfo calendarNoticeInfo,
			final ResultCallback callback) {
			// With no delegate the callback is never invoked, so a caller waiting on onResult gets
			// no answer.
			if (delegate != null) {
					delegate.fetchCalendarNotice(calendarNoticeInfo, callback);
			}
	}

	@Override
	public final void init(final Context context) {
			if (delegate != null) {
					delegate.init(context);
			}
	}

	@Override
	public final void unregisterListener(final DmcDiPushListener<?> dmcDiPushListener) {
			if (delegate != null) {
					delegate.unregisterListener(dmcDiPushListener);
			}
	}

	@Override
	public final void registerListener(final DmcDiPushListener<?> dmcDiPushListener) {
			if (delegate != null) {
					delegate.registerListener(dmcDiPushListener);
			}
	}
}
