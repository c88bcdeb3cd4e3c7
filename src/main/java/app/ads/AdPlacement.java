/*
 * An enum mapping each placement to a string resource id; only the caller resolves that id to the
 * ad-unit string.
 */
package app.ads;

import free.translate.languagetranslator.cameratranslation.voicetranslator.R;

/** The app's ad placements (also its ad-unit type), each with its ad-unit string resource. */
public enum AdPlacement {
    SPLASH_INTER_AD(R.string.splash_inter_ad_unit),
    CAMERA_INTER_AD(R.string.camera_inter_ad_unit),
    AUTO_INTER_AD(R.string.auto_inter_ad_unit),
    HOME_NATIVE_AD(R.string.home_native_ad_unit),
    CONVERSATION_NATIVE_AD(R.string.conversation_native_ad_unit);

    /**
     * A resource id, not the ad-unit string itself; read it through getString.
     */
    private final int adUnitId;

    AdPlacement(int adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** The string resource id of the ad unit. */
    public Integer getAdUnitID() {
        return adUnitId;
    }
}
