package res;

/** The name AppFileGoogleDrive gives ResourceLookup (the same lookups). */
public class ResourceIds extends ResourceLookup {
}
