// Stand-in for the feedback SDK's helper: the callback type through which the SDK hands over the data it collected.
package com.customer.feedback.sdk;

import com.customer.feedback.sdk.model.RequestData;

import java.util.List;

public class FeedbackHelper {

    public interface RequestMadeCallback {
        void onRequestMade(List<RequestData> list);
    }
}
