/*
 * Opens the parent activity's page with the logged-in user's phone number and token added as the
 * userId and token query parameters; without a user the address stays unchanged.
 */
package com.tornerex.yanting.ui.activities;

import android.net.Uri;

import com.tornerex.yanting.beans.FUsers;
import com.tornerex.yanting.utils.UserManager;

/**
 * A web page for a logged-in user: the page gets the user's phone number and token.
 */
public class NewH5Activity extends H5NormalActivity {

    @Override
    protected String pageUrl() {
        FUsers user = UserManager.getInstance().getUser();
        Uri.Builder url = Uri.parse(super.pageUrl()).buildUpon();
        if (user != null) url.appendQueryParameter("userId", user.getPhoneNumber()).appendQueryParameter("token", user.getToken());
        return url.build().toString();
    }
}
