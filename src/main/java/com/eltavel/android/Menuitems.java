/*
 * Holds one menu entry's string and its int image value; the string is fixed at construction,
 * while the image can be replaced through its setter.
 */
package com.eltavel.android;

public class Menuitems {
    private int imageRes;
    private String privacypolicy;

    public Menuitems(String privacypolicy, int imageRes) {
        this.privacypolicy = privacypolicy;
        this.imageRes = imageRes;
    }

    public int getImageRes() {
        return imageRes;
    }

    public String getPrivacypolicy() {
        return privacypolicy;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }
}
