/*
 * Write-only holder for an order id and a reviewed flag, both strings; it has setters only and no
 * getters.
 */
package com.galnevel.clocktower.Pojo.Request.AppReview;

public class AppReviewRequest {
    private String isAppReviewed;
    private String orderId;

    public void setIsAppReviewed(String isAppReviewed) {
        this.isAppReviewed = isAppReviewed;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
