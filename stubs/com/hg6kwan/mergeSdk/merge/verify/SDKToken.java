/*
 * Stand-in for the channel SDK (com.hg6kwan.mergeSdk), which can't be had here: the login token
 * that the channel hands to the game.
 */
package com.hg6kwan.mergeSdk.merge.verify;

public class SDKToken {

    private final String userID;
    private final String username;
    private final String token;

    public SDKToken(String userID, String username, String token) {
        this.userID = userID;
        this.username = username;
        this.token = token;
    }

    public String get6kToken() {
        return token;
    }

    public String getUserID() {
        return userID;
    }

    public String getUsername() {
        return username;
    }
}
