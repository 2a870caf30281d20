/*
 * Adds only a second field for the title bar's edit view to ServiceH5Activity.
 */
package com.tornerex.yanting.ui.activities;

import butterknife.BindView;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanting.R;

/**
 * A web page (extra ex_html) under its title (extra ex_title), as ServiceH5Activity shows it.
 */
public class TYFOH5Activity extends ServiceH5Activity {
    /**
     * Same view as the inherited share field, so initInject hides it too.
     */
    @BindView(R.id.title_top_layout_edit)
    protected CustomFontTextView edit;
}
