// Stand-in for Google Mobile Ads' AdView (no network): a plain, empty banner view.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(final Context pContext) {
        super(pContext);
    }
}
