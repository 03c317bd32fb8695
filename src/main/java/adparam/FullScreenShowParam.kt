/*
 * Bundles the activity, space and loaded result that AdSpace.show hands to
 * AdManager.showFullScreen.
 */
package adparam

import ad.AdResult
import android.app.Activity

class FullScreenShowParam(val activity: Activity, val space: String, val result: AdResult)
