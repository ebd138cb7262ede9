// Stand-in for the IM SDK (io.rong.imkit.utils.RouteUtils): keeps the Activities the app registers for the kit's screens and starts them.
package io.rong.imkit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import io.rong.common.RLog;
import io.rong.imlib.model.Conversation;

import java.util.EnumMap;
import java.util.Map;

public class RouteUtils {
    /** Extra: the conversation type's name ("private" / "group"). */
    public static final String CONVERSATION_TYPE = "ConversationType";
    /** Extra: the target (user or group) id. */
    public static final String TARGET_ID = "targetId";
    private static final Map<RongActivityType, Class<? extends Activity>> activities = new EnumMap<>(RongActivityType.class);

    public enum RongActivityType {
        ConversationActivity
    }

    public static void registerActivity(RongActivityType type, Class<? extends Activity> activity) {
        activities.put(type, activity);
    }

    /** Starts the registered ConversationActivity with the conversation extras plus the caller's bundle. */
    public static void routeToConversationActivity(Context context, Conversation.ConversationType type, String targetId, Bundle bundle) {
        Class<? extends Activity> activity = activities.get(RongActivityType.ConversationActivity);
        if (activity == null) {
            RLog.e("RouteUtils", "no Activity registered for ConversationActivity");
            return;
        }
        Intent intent = new Intent(context, activity)
                .putExtra(CONVERSATION_TYPE, type.getName())
                .putExtra(TARGET_ID, targetId);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
