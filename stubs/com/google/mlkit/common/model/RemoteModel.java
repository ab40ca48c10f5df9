// Stand-in for ML Kit's on-device model API, which no registry here serves: a model named by its
// language code.
package com.google.mlkit.common.model;

public abstract class RemoteModel {
    private final String language;

    protected RemoteModel(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }
}
