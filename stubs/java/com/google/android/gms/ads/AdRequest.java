// Stand-in for the ads SDK's AdRequest, which no registry here serves. Ads are not rebuilt: the app
// only declares fields of this type.
package com.google.android.gms.ads;

public class AdRequest {
}
