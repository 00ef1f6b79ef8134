// Stand-in for vivo's ad SDK, which no registry serves: it shows no ads. It keeps the media id, the
// callback and a count of inits, so that whoever plays vivo's part answers through the callback.
package com.vivo.mobilead.manager;

import android.app.Application;

public class VivoAdManager {
    private static final VivoAdManager instance = new VivoAdManager();
    public String mediaId;
    public VInitCallback callback;
    public int inits;

    public static VivoAdManager getInstance() {
        return instance;
    }

    public void init(Application application, String mediaId, VInitCallback callback) {
        this.mediaId = mediaId;
        this.callback = callback;
        inits++;
    }
}
