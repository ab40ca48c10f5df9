// Stand-in for ML Kit's download conditions, which no registry here serves. The stand-in's models
// are on the device as soon as they are asked for, so no condition holds a download back.
package com.google.mlkit.common.model;

public class DownloadConditions {

    public static class Builder {
        public Builder requireWifi() {
            return this;
        }

        public DownloadConditions build() {
            return new DownloadConditions();
        }
    }
}
