// Stand-in for the tracking library com.galnevel.impressions (not served): only the members the
// project calls; events are sent as JSON to LibraryAPICallSingleton.TRACKING_URL.
package com.galnevel.impressions;

/**
 * One tracked event.
 */
public class SingleItemTrackRequest {
    private String pageName;
    private String eventType;
    private String eventName;
    private Content content;
    private String appVersion;

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
