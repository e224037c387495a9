/*
 * Result of a profile lookup: the Messages status block plus a Profile whose payment profiles can
 * be read.
 */
package com.galnevel.clocktower.Pojo.Response.AuthorizeResponse;

public class AuthorizeProfileResponse {
    private Messages messages;
    private Profile profile;

    public Messages getMessages() {
        return messages;
    }

    public Profile getProfile() {
        return profile;
    }
}
