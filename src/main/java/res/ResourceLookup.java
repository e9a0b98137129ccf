package res;

import com.documentreader.documentviewer.office.R;

/** Looks up the app's resource ids by name (the document engine names its strings and icons); 0 when missing. */
public class ResourceLookup {
    public static int stringId(String name) {
        return id(R.string.class, name);
    }

    public static int drawableId(String name) {
        return id(R.drawable.class, name);
    }

    private static int id(Class<?> type, String name) {
        try {
            return type.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }
}
