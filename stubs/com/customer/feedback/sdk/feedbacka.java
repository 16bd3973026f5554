// Stand-in for the feedback SDK's holder (obfuscated name kept from the callers).
package com.customer.feedback.sdk;

public class feedbacka {

    /** The callback that receives collected data; null until the app sets one. */
    public static FeedbackHelper.RequestMadeCallback f;
}
