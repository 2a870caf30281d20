// Stand-in for the YouZan SDK's page events (not served by the registry): an event has a name, and the shop's page
// triggers it with its data (see YouzanBrowser).
package com.youzan.androidsdk.event;

import android.content.Context;

public abstract class Event {
    public abstract String subscribe();

    public abstract void call(Context context, String data);
}
