package unnamed;

/** Stand-in for the AMap location SDK's log settings (obfuscated in its jar): the fields LogFileUploader reads. */
public class UploadConfig {
    public String directory;
    public int appVersion;
    public int valueCount;
    public String key;
    public Quota quota;
    public Encryptor encryptor;
    public Accumulator accumulator;

    /** When an upload may run, and how many bytes one may send. */
    public interface Quota {
        boolean isReady();

        void setBusy(boolean busy);

        void addUploaded(int bytes);

        int getLimit();
    }

    public interface Encryptor {
        byte[] encrypt(byte[] data);
    }

    /** Gathers the entries of one upload into one payload. */
    public interface Accumulator {
        void add(byte[] entry);

        byte[] toByteArray();
    }
}
