/*
 * Posts one notification through MyNotificationManager and reads it back from the shadow
 * NotificationManager, checking its channel, its title and that its content intent opens
 * MenuPrincipalActivity.
 */
package com.nordetra.notifications;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.nordetra.ui.activities.MenuPrincipalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyNotificationManagerTest {

    @Test
    public void postsANotificationWhoseTapOpensTheMainScreen() {
        Context context = RuntimeEnvironment.getApplication();
        MyNotificationManager.getInstance(context).displayNotification("Titular", "Cuerpo");

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // The size check works because nothing else posts a notification in this test before
        // displayNotification.
        assertEquals(1, posted.size());
        assertEquals("diarios_app_channel", posted.get(0).getChannelId());
        assertEquals("Titular", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        // The PendingIntent's shadow keeps the Intent it was built from, so the target class can
        // be read without sending it.
        assertEquals(MenuPrincipalActivity.class.getName(),
                shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
