// Stand-in for the kbeanie multipicker library: ChosenImage.
package com.kbeanie.multipicker.api.entity;

public class ChosenImage {
    private final String queryUri;
    private final String originalPath;

    public ChosenImage(String queryUri, String originalPath) {
        this.queryUri = queryUri;
        this.originalPath = originalPath;
    }

    public String getQueryUri() {
        return queryUri;
    }

    public String getOriginalPath() {
        return originalPath;
    }
}
