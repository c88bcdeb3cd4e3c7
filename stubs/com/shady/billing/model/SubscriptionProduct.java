// Stand-in for the billing library's SubscriptionProduct: price, period and free trial of a subscription offer.
package com.shady.billing.model;

import android.content.Context;

public final class SubscriptionProduct {
    public final String formattedPrice;
    private final String billingPeriod;
    private final String trialPeriod;

    /** Periods are ISO-8601 (P1Y, P3D); an empty trial period means no free trial. */
    public SubscriptionProduct(String formattedPrice, String billingPeriod, String trialPeriod) {
        this.formattedPrice = formattedPrice;
        this.billingPeriod = billingPeriod;
        this.trialPeriod = trialPeriod;
    }

    /** For example "$29.99/year". */
    public String durationWithPrice(Context context) {
        return formattedPrice + "/" + unit(billingPeriod);
    }

    /** For example "3-days". */
    public String freeTrialPeriod(Context context) {
        if (!isFreeTrialAvailable()) return "";
        return trialPeriod.substring(1, trialPeriod.length() - 1) + "-" + unit(trialPeriod) + "s";
    }

    public boolean isFreeTrialAvailable() {
        return trialPeriod != null && trialPeriod.length() > 2;
    }

    private static String unit(String period) {
        switch (period.charAt(period.length() - 1)) {
            case 'D': return "day";
            case 'W': return "week";
            case 'M': return "month";
            default: return "year";
        }
    }
}
