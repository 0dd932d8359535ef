// Stand-in for the User Messaging Platform consent form, which this registry does not serve.
package com.google.android.ump;

public class ConsentForm {
    private ConsentForm() {
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
