/*
 * Lets one list hold both live posts and title rows: Dynamic returns its pictures and text, while
 * LiveDyTitle returns null for pictures and its title as the text.
 */
package com.tornerex.yanting.beans;

import com.tornerex.yanting.ui.util.IListShowData;

import java.util.List;

/**
 * A row of a live room's list: a dynamic (text with pictures) or a title.
 */
public interface ILiveDy extends IListShowData {
    List<ImageInfo> getContentImage();

    String getContentText();
}
