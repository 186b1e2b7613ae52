/*
 * Contract for a promo screen that shows a promo config from a set-email response and supplies the
 * promo title, content, button text and link.
 */
package com.didi.unifylogin.view.contract;

import com.didi.unifylogin.base.net.pojo.response.SetEmailResponse;
import com.didi.unifylogin.base.view.contract.BaseLoginInfoView;

/**
 * View contract for promo content.
 */
public interface PromoView extends BaseLoginInfoView {

    public String getPromoTitle();

    public String getPromoContent();

    public void showPromoConfig(SetEmailResponse.PromoConfig promoConfig);

    public String getPromoButtonText();

    public String getPromoLink();
}
