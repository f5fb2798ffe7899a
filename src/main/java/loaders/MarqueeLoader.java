package loaders;

import com.nordetra.services.network.MainApiService;
import com.nordetra.services.network.types.ServerError;

import org.greenrobot.eventbus.EventBus;

import callbacks.ResponseCallback;
import events.MarqueeEvent;
import models.LocationData;

/**
 * Asks for the marquee configuration and posts it as a type 3 marquee event, which starts the
 * location and weather steps.
 */
public class MarqueeLoader {
    public void load() {
        MainApiService.getInstance().fetchMarquees(new ResponseCallback<LocationData, ServerError>() {
            @Override
            public void onSuccess(LocationData locationData) {
                if (locationData != null) {
                    EventBus.getDefault().post(new MarqueeEvent(3, locationData));
                }
            }

            @Override
            public void onError(ServerError error) {
            }
        });
    }
}
