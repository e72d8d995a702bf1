package utils.qiniu;

/** The storage buckets uploads go to: head and card images, voices, videos. */
public class QinNiusYunUtils {
    public static final String ICON = "images";
    public static final String AUDIO = "audios";
    public static final String VIDEO = "videos";
}
