// Stand-in for ML Kit's on-device Translator, which no registry here serves. No served package
// translates 59 languages offline, so this one does not translate: it marks the input text with
// the target language code, "[es] good morning". downloadModelIfNeeded puts both language models
// on the device through RemoteModelManager.
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.RemoteModelManager;

public class Translator {
    private final TranslatorOptions options;

    Translator(TranslatorOptions options) {
        this.options = options;
    }

    public Task<Void> downloadModelIfNeeded() {
        RemoteModelManager manager = RemoteModelManager.getInstance();
        DownloadConditions conditions = new DownloadConditions.Builder().build();
        manager.download(new TranslateRemoteModel.Builder(options.sourceLanguage).build(), conditions);
        return manager.download(new TranslateRemoteModel.Builder(options.targetLanguage).build(), conditions);
    }

    public Task<String> translate(String text) {
        return Tasks.forResult("[" + options.targetLanguage + "] " + text);
    }
}
