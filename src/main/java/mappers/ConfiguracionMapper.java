/*
 * Builds a Configuracion from the settings DTO by passing every field to the constructor by
 * position.
 */
package mappers;

import com.nordetra.domain.Configuracion;

import dto.ConfiguracionDto;

/**
 * Configuration row from its DTO.
 */
public class ConfiguracionMapper {
    public Configuracion map(ConfiguracionDto d) {
        // Arguments are matched by position only, so this order must follow the Configuracion
        // constructor exactly. Two neighbouring flags or counts of the same type could be swapped
        // and still compile.
        return new Configuracion(d.id, d.adDetailHome, d.adDetailHomeEnabled, d.adDetail, d.adDetailEnabled,
                d.interAdDetailIn, d.interAdDetailInEnabled, d.interAdDetailButton, d.interAdDetailButtonEnabled,
                d.interAdDetailBack, d.interAdDetailBackEnabled, d.interAdTabs, d.interAdTabsEnabled, d.interAdGap,
                d.dlEnabled, d.adsEnabled, d.caretaEnabled, d.portadasEnabled, d.breakingnewsEnabled,
                d.breakingnewsNativeAdsGap, d.breakingnewsNativeAdsEnabled, d.breakingnewsNativeAds, d.termsVersion,
                d.adsWords, d.relatedArticleTimeout, d.remoteSearchEnabled, d.consentModalCount);
    }
}
