package loaders;

import com.nordetra.services.network.MainApiService;
import com.nordetra.services.network.types.ServerError;

import org.greenrobot.eventbus.EventBus;

import callbacks.ResponseCallback;
import events.MarqueeEvent;
import models.MarqueeConfig;

/**
 * Asks for the marquee configuration and posts it as a type 3 marquee event, which starts the
 * location and weather steps.
 */
public class MarqueeLoader {
    public void load() {
        MainApiService.getInstance().fetchMarquees(new ResponseCallback<MarqueeConfig, ServerError>() {
            @Override
            public void onSuccess(MarqueeConfig marqueeConfig) {
                // A null config posts nothing, so the location and weather steps do not start.
                if (marqueeConfig != null) {
                    EventBus.getDefault().post(new MarqueeEvent(3, marqueeConfig));
                }
            }

            // Failures are dropped, so the marquee steps do not start.
            @Override
            public void onError(ServerError error) {
            }
        });
    }
}
