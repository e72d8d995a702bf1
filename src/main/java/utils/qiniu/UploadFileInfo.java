package utils.qiniu;

/** An uploaded file: where it can be fetched, its bucket and its key there. */
public class UploadFileInfo<T> {
    private final String url;
    private final String bucket;
    private final String key;

    public UploadFileInfo(String url, String bucket, String key) {
        this.url = url;
        this.bucket = bucket;
        this.key = key;
    }

    public String getUrl() {
        return url;
    }

    public String getBucket() {
        return bucket;
    }

    public String getKey() {
        return key;
    }
}
