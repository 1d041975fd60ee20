/*
 * Carries a username and a password string, and keeps the logged-in user in a static field that
 * MainActivity reads to scope its note queries. The field stays null until setsUserInfo is called.
 */
package com.valnotix.notebook.entity;

public class UserInfo {

    private static UserInfo sUserInfo;

    private String username;
    private String password;

    public UserInfo(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public static UserInfo getsUserInfo() {
        return sUserInfo;
    }

    public static void setsUserInfo(UserInfo userInfo) {
        sUserInfo = userInfo;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
