/*
 * Takes an application context when constructed and keeps no state.
 */
package com.app.studio.ai.artist.avatar.maker;

import android.content.Context;

public final class RemoteServiceContainer {

    public RemoteServiceContainer(Context appContext) {
    }

}
