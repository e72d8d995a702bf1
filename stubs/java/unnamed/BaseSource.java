package unnamed;

/** Stand-in for the unidentified library type that ExtendedSource extends (no member is used). */
public interface BaseSource {
}
