/*
 * Gson model of the promotion document: a version number, a title and the list of promoted apps. A
 * field missing from the JSON stays 0 or null.
 */
package com.photo.sharekit;

import java.util.List;

public class CrossPromotionList {

    private int photoVersion;
    private String itemName;
    private List<AppsList> itemArray;

    public int getPhotoVersion() {
        return photoVersion;
    }

    public String getItemName() {
        return itemName;
    }

    public List<AppsList> getItemArray() {
        return itemArray;
    }
}
