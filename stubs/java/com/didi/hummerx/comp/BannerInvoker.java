// Stand-in for the native side of the hummerx Banner component (outside code); see BaseInvoker.
package com.didi.hummerx.comp;

public class BannerInvoker extends BaseInvoker {
    public BannerInvoker() {
        super("Banner", "setData", "setCurrentItem", "onPageChange", "onPageScroll", "onPageScrollStateChange", "onItemClick", "onItemView");
    }
}
