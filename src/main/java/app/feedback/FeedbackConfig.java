/*
 * Holds the feedback endpoints: two base URLs read from EnvironmentApi once, when the class is
 * initialized, plus fixed path constants.
 */
package app.feedback;

import com.coloros.feedback.env.EnvironmentApi;

public final class FeedbackConfig {

    /**
     * These two fields are not final, so they can be reassigned at runtime; EnvironmentApi is not
     * consulted again afterwards.
     */
    public static String feedbackH5Url = EnvironmentApi.getFeedbackH5Url();
    public static String feedbackServerUrl = EnvironmentApi.getFeedbackServerUrl();

    public static final String OBJECT_UPLOAD_PATH = "/feedback-app/ocs/putobjectapp";
    /**
     * Already carries a query string, so any further parameter must be appended with '&' rather
     * than '?'.
     */
    public static final String MY_FEEDBACK_PATH = "/myFeedback?isFromNotification=true";
    public static final String FAQ_CHECK_PATH = "/feedback-app/faqcateType/checkFaqCateAndHotFaq";
    public static final String NO_READ_COUNT_PATH = "/feedback-app/feedback/queryNoReadCountNew";

}
