// Stand-in for ML Kit's RemoteModelManager, which no registry here serves. It keeps the set of
// language models on the device: download adds one, getDownloadedModels lists them, each through a
// real play-services Task.
package com.google.mlkit.common.model;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.nl.translate.TranslateRemoteModel;

import java.util.LinkedHashSet;
import java.util.Set;

public class RemoteModelManager {
    private static final RemoteModelManager INSTANCE = new RemoteModelManager();
    private final Set<String> downloaded = new LinkedHashSet<>();

    public static RemoteModelManager getInstance() {
        return INSTANCE;
    }

    public synchronized Task<Void> download(RemoteModel model, DownloadConditions conditions) {
        downloaded.add(model.getLanguage());
        return Tasks.forResult(null);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T extends RemoteModel> Task<Set<T>> getDownloadedModels(Class<T> type) {
        Set<T> models = new LinkedHashSet<>();
        for (String language : downloaded) {
            models.add((T) new TranslateRemoteModel.Builder(language).build());
        }
        return Tasks.forResult(models);
    }
}
