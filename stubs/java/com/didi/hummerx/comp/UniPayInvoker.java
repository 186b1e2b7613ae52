// Stand-in for the native side of the hummerx UniPay component (outside code); see BaseInvoker.
package com.didi.hummerx.comp;

public class UniPayInvoker extends BaseInvoker {
    public UniPayInvoker() {
        super("UniPay", "openUniPay", "openUniPrepay", "closePay", "closePrePay");
    }
}
