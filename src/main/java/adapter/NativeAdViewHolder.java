/*
 * Sets up the view holder for a native ad row. The constructor finds the NativeAdView inside the
 * row and registers seven child views on it: headline, body, call to action, icon, price, store
 * and advertiser. Binding code then fills those views and attaches the ad.
 */
package adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.tachanfil.diariosuruguayos.R;

/**
 * Row of an item_ad_unified layout; its asset views are registered on the ad view.
 */
public class NativeAdViewHolder extends RecyclerView.ViewHolder {

    private final NativeAdView adView;

    public NativeAdViewHolder(View itemView) {
        super(itemView);
        adView = itemView.findViewById(R.id.ad_view);
        // Registration is done once, at creation, so a recycled holder keeps its asset views
        // registered and binding never repeats these lookups.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
    }

    public NativeAdView getAdView() {
        return adView;
    }
}
