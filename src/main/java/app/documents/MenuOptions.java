/*
 * Defines shared MenuOption instances for document actions and builds the ordered option lists
 * shown for a file and for a folder. The instances are created once, when the class is
 * initialized, and the same objects appear in every list returned.
 */
package app.documents;

import com.documentreader.documentviewer.office.R;

import app.settings.AppSettings;

import java.util.ArrayList;

public abstract class MenuOptions {
    /**
     * Passing 56 to the short constructor sets bit 32, which forces isCheck to false whatever flag
     * is given.
     */
    public static final MenuOption bookmark = new MenuOption(R.drawable.ac_fav, R.string.bookmark, OptionType.BOOKMARK, false, 56);
    public static final MenuOption convert = new MenuOption(R.drawable.ic_file_more_option_convert, R.string.convert, OptionType.CONVERT_FILE, false, 56);
    public static final MenuOption delete = new MenuOption(R.drawable.ic_file_more_option_delete, R.string.btn_delete_s, OptionType.DELETE, false, 56);
    public static final MenuOption hidden = new MenuOption(R.drawable.ic_file_more_option_hidden, R.string.to_hidden_vault, OptionType.HIDDEN, false, 56);
    public static final MenuOption information = new MenuOption(R.drawable.ic_file_more_option_information, R.string.information_popup_more, OptionType.INFORMATION, false, 56);
    /**
     * Mask 24 keeps the flag, so isCheck starts from the keep-screen setting read once at class
     * initialization; later changes to the setting do not reach this instance unless code writes
     * isCheck.
     */
    public static final MenuOption keepScreenOn = new MenuOption(R.drawable.ic_file_more_option_screen_on, R.string.keep_screen_on, OptionType.KEEP_SCREEN_ON, AppSettings.getInstance().getKeepScreen(), 24);
    public static final MenuOption print = new MenuOption(R.drawable.ic_file_more_option_print, R.string.print, OptionType.PRINT, false, 56);
    public static final MenuOption removeRecent = new MenuOption(R.drawable.icon_option_remove_recent, R.string.remove_recent, OptionType.REMOVE_RECENT, false, 56);
    public static final MenuOption rename = new MenuOption(R.drawable.ic_file_more_option_rename, R.string.rename, OptionType.RENAME, false, 56);
    public static final MenuOption share;

    static {
        OptionType optionType = OptionType.SHARE_DOCUMENT;
        share = new MenuOption(R.drawable.ic_file_more_option_share, R.string.share, optionType, false, 56);
        kotlin.collections.CollectionsKt.arrayListOf(new MenuOption[]{share});
    }

    /**
     * Returns a new list on each call, so callers may reorder or trim it. Its elements are the
     * shared instances, so a change to isCheck shows up everywhere they are used.
     */
    public static ArrayList getFileOptions() {
        return kotlin.collections.CollectionsKt.arrayListOf(new MenuOption[]{share, rename, information, print, hidden, delete});
    }

    /**
     * Same as the file list minus the hidden option.
     */
    public static ArrayList getFolderOptions() {
        return kotlin.collections.CollectionsKt.arrayListOf(new MenuOption[]{share, rename, information, print, delete});
    }
}
