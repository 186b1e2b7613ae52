/*
 * Defines the home module's service contract, which HomeApiFacade loads through ServiceLoader:
 * callers set it up with init, obtain its Fragment, clear its cache, manage push listeners and
 * request calendar notices answered through ResultCallback.
 */
package com.didi.sdk.business.core.home.api;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.didi.sdk.business.api.push.DmcDiPushListener;
import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo;
import com.didichuxing.foundation.spi.annotation.ServiceInterface;

@ServiceInterface
public interface HomeApi {
	void clearCache();

	void fetchCalendarNotice(CalendarNoticeInfo calendarNoticeInfo, ResultCallback callback);

	Fragment getFragment();

	void init(Context context);

	void registerListener(DmcDiPushListener<?> dmcDiPushListener);

	void unregisterListener(DmcDiPushListener<?> dmcDiPushListener);

	public interface ResultCallback {
			void onResult(Boolean success);
	}
}
