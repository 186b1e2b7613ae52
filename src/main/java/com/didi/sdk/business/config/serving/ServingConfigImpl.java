/*
 * Push listener registered through a service-provider annotation. It reacts to one push message
 * type by setting the serving config to null.
 */
package com.didi.sdk.business.config.serving;

import com.didi.sdk.business.api.ConfigService;
import com.didi.sdk.business.api.push.CommonDiPushListener;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

/**
 * 收到类型为22的推送时清空Serving配置
 */

@ServiceProvider(value = CommonDiPushListener.class)
public final class ServingConfigImpl implements CommonDiPushListener {


    /**
     * pushMsg is never read, so the body of a matching push has no effect on the outcome.
     */
    @Override
    public void onReceived(String pushMsg) throws Exception {
        ConfigService.getInstance().getServing().setServingConfig(null);
    }

    @Override
    public int getTargetMsgType() {
        return 22;
    }
}
