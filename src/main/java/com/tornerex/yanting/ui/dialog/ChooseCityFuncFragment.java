package com.tornerex.yanting.ui.dialog;

import com.briberen.generalibrary.ui.dialog.BaseDialogFragment;

/**
 * The city chooser of the home and tip-off pages (they keep fields of this type).
 */
public class ChooseCityFuncFragment extends BaseDialogFragment {
}
