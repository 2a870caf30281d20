// Stand-in for the YouZan SDK's auth event (not served by the registry): the shop asks for its user; needLogin says
// that the page needs a signed-in user.
package com.youzan.androidsdk.event;

import android.content.Context;

public abstract class AbsAuthEvent extends Event {
    @Override
    public String subscribe() { return "auth"; }

    @Override
    public void call(Context context, String data) {
        call(context, data != null && data.contains("\"needLogin\":true"));
    }

    public abstract void call(Context context, boolean needLogin);
}
