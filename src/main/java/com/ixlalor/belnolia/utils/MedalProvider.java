package com.ixlalor.belnolia.utils;

import com.ixlalor.belnolia.net.entity.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The medals of the profile grid in the order shown, each with the gain time from a user status
 * (0 while not earned).
 */
public class MedalProvider {
    public static final List<String> MEDAL_IDS = Arrays.asList("zen7day", "zen14day", "zen21day",
            "whitenoise_novice", "whitenoise_ultimate", "multiplezen");

    public List<UserInfo.Medal> getDefaultMedals() {
        return getMedals(null);
    }

    public List<UserInfo.Medal> getMedals(UserInfo.UserStatus status) {
        List<UserInfo.Medal> medals = new ArrayList<>();
        for (String id : MEDAL_IDS) {
            UserInfo.Medal medal = MedalUtils.findMedal(status, id);
            if (medal == null) {
                medal = new UserInfo.Medal();
                medal.mName = id;
            }
            medals.add(medal);
        }
        return medals;
    }
}
