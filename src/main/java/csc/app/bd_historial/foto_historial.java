package csc.app.bd_historial;

import com.orm.SugarRecord;

/**
 * One picture of the history: the file path of a photo that was taken or picked.
 */
public class foto_historial extends SugarRecord {

    String url;

    /**
     * No-argument constructor, which Sugar ORM needs to build records when it loads rows.
     */
    public foto_historial() {
    }

    public foto_historial(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
