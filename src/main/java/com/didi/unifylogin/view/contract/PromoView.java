package com.didi.unifylogin.view.contract;

import com.didi.unifylogin.base.net.pojo.response.SetEmailResponse;
import com.didi.unifylogin.base.view.contract.BaseLoginInfoView;

/**
 * Despite its name, this is a view contract for promo content, not a list adapter.
 */
public interface RecommendListAdapter extends BaseLoginInfoView {

    public String getPromoTitle();

    public String getPromoContent();

    /**
     * Shows the promo block described by a SetEmailResponse.PromoConfig.
     */
    public void showPromoConfig(SetEmailResponse.PromoConfig promoConfig);

    public String getPromoButtonText();

    public String getPromoLink();
}
