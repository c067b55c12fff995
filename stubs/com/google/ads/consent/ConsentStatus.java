// Stand-in for the consent SDK's ConsentStatus (com.google.ads.consent), which is not served here.
package com.google.ads.consent;

/**
 * The user's ad consent, as held by SessionManager.consentStatus.
 */
public enum ConsentStatus {
    UNKNOWN, NON_PERSONALIZED, PERSONALIZED
}
