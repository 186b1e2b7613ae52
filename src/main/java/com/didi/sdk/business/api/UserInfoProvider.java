package com.didi.sdk.business.api;

/**
 * The signed-in user, for callers that read it under this name: the same data as DriverInfoService, and the
 * sign-in listeners of LoginService.
 */
public class UserInfoProvider {

    private static final UserInfoProvider INSTANCE = new UserInfoProvider();

    public static UserInfoProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Nothing is kept here: each read goes to DriverInfoService, so it sees a change of user at
     * once.
     */
    public String getUid() {
        return DriverInfoService.getInstance().getUid();
    }

    public String getPhone() {
        return DriverInfoService.getInstance().getPhone();
    }

    public String getTicket() {
        return DriverInfoService.getInstance().getTicket();
    }

    /**
     * LoginService holds the listener, not this class.
     */
    public void registerLoginListener(LoginService.LoginStateListener listener) {
        LoginService.getInstance().addLoginStateListener(listener);
    }
}
