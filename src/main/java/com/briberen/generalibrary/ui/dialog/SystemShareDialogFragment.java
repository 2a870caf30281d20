package com.briberen.generalibrary.ui.dialog;

/**
 * The system's share chooser as a dialog; ShareFragment only names it (shareBySystem opens the chooser itself).
 */
public class SystemShareDialogFragment {
}
