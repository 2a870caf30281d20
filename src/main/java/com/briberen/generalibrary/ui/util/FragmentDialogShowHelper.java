package com.briberen.generalibrary.ui.util;

/**
 * Shows a fragment's dialogs; ShareFragment only names it.
 */
public class FragmentDialogShowHelper {
}
