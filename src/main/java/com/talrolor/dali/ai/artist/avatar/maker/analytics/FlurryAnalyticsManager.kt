/*
 * Starts the Flurry agent with the key string passed to the builder, then sets Flurry's user id to
 * the id from UuidProvider.
 */
package com.talrolor.dali.ai.artist.avatar.maker.analytics

import android.content.Context
import app.avatar.capture.UuidProvider
import com.flurry.android.FlurryAgent

object FlurryAnalyticsManager {
    fun init(context: Context, uuidProvider: UuidProvider) {
        FlurryAgent.Builder().build(context, "YOUR_FLURRY_API_KEY")
        FlurryAgent.setUserId(uuidProvider.getUuid())
    }
}
