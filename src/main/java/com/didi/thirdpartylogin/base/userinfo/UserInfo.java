/*
 * Mutable record of a user's name, type, token, level, nickname and expiry time, with a getter and
 * a setter for each field; fields never set keep Java defaults of null or zero.
 */
package com.didi.thirdpartylogin.base.userinfo;

public class UserInfo {
    private String name;
    private int type;
    private String token;
    private int level;
    private String nickname;
    /**
     * The unit and reference point are not fixed by this class; the value stays 0 until it is set.
     */
    private long expireTime;

    public String getName() {
        return name;
    }

    /**
     * Returns this, so calls can be chained, for example new UserInfo().setName(n).setToken(t).
     */
    public UserInfo setName(String name) {
        this.name = name;
        return this;
    }

    public int getType() {
        return type;
    }

    public UserInfo setType(int type) {
        this.type = type;
        return this;
    }

    public String getToken() {
        return token;
    }

    public UserInfo setToken(String token) {
        this.token = token;
        return this;
    }

    public int getLevel() {
        return level;
    }

    public UserInfo setLevel(int level) {
        this.level = level;
        return this;
    }

    public String getNickname() {
        return nickname;
    }

    public UserInfo setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public UserInfo setExpireTime(long expireTime) {
        this.expireTime = expireTime;
        return this;
    }
}
