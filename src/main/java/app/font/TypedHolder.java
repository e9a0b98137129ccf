/*
 * One class serving several unrelated roles picked by its constructor: a bitmap compressor (format
 * and quality), a little-endian stream reader that counts bytes consumed, a bounded list, a
 * builder that fills a DialogSpec and turns it into a dialog, and a hash wrapper with a fixed
 * output length; the generic constructors accept any holder, such as the BottomSheetBehavior
 * hideSheet expects. kind records the role, holder keeps the role's object and count its number.
 * Methods cast holder without checking kind, so a method must match the constructor used or a
 * ClassCastException follows.
 */
package app.font;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;

import com.facebook.appevents.p_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import accessibility.ViewCommand;

import adapters.ItemListAdapter;

import alert.ChoiceItemAdapter;
import alert.DialogSpec;
import alert.ListItemClickHandler;
import alert.SimpleAlertController;
import alert.SimpleAlertDialog;

import app.util.CommonUtilsKt;

import asn1.ObjectIdentifier;

import bytes.SubscriptionDialogListener;

import colors.RgbColor;

import config.Mode;
import config.Settings;

import dialogs.MaterialStyleController;
import dialogs.MaterialStyleDialog;

import hashing.ExtendableHash;
import hashing.HashEngine;

import hashutil.HashFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

import options.TranscodeOptions;

import resource.ResourceHandle;

import sponge.SpongeFunction;
import sponge.XofSponge;

import transcoders.ResourceConverter;

import viewutil.ViewChecks;

public final class TypedHolder implements ResourceConverter, ViewCommand {

    /**
     * Besides the constructors only getContext reads it, and both of its branches behave the same.
     */
    public int kind;
    public Object holder;
    /**
     * Meaning follows the role: compression quality, bytes read, list limit, dialog theme id or
     * hash output length.
     */
    public int count;

    /**
     * Kinds 6, 9, 14 and 15 store their own holder; any other value is rewritten to kind 5 with
     * JPEG at quality 100 for transcode, so new TypedHolder(3) ends up as kind 5.
     */
    public TypedHolder(int kind) {
        this.kind = kind;
        if (kind != 6) {
            if (kind != 9) {
                if (kind != 14) {
                    if (kind != 15) {
                        this.kind = 5;
                        this.holder = Bitmap.CompressFormat.JPEG;
                        this.count = 100;
                        return;
                    }
                    this.holder = new TreeMap();
                    this.count = 0;
                    return;
                }
                // Kind 14, also reached through the no-argument constructor, starts with a
                // ten-slot long array and count 0.
                this.holder = new long[10];
                this.count = 0;
                return;
            }
            // count stays 0 here, so createParams yields Settings(0, Mode.DEFAULT) unless count is
            // changed later.
            this.holder = Mode.DEFAULT;
            return;
        }
        this.holder = p_2.SUCCESS;
    }

    public TypedHolder(int count, int kind, Object holder) {
        this.kind = kind;
        this.holder = holder;
        this.count = count;
    }

    public TypedHolder(int count, int kind, Object[] items) {
        this.kind = kind;
        this.count = count;
        this.holder = items;
    }

    /**
     * Kind 16: count is both the byte length process returns and the exact key length computeHash
     * demands.
     */
    public TypedHolder(int count, ObjectIdentifier digest) {
        this.kind = 16;
        if (digest != null) {
            this.holder = HashFactory.forIdentifier(digest);
            this.count = count;
            return;
        }
        throw new NullPointerException("digest == null");
    }

    /**
     * Kind 2 resolves the theme through MaterialStyleDialog and marks the DialogSpec with 1; any
     * other kind uses SimpleAlertDialog and 0. count keeps the theme id given here, which
     * buildDialog and buildDialogCompat pass to their dialog constructors.
     */
    public TypedHolder(Context context, int themeResId, int kind) {
        this.kind = kind;
        if (kind != 2) {
            this.holder = new DialogSpec(new ContextThemeWrapper(context, SimpleAlertDialog.resolveDialogTheme(context, themeResId)), 0);
            this.count = themeResId;
            return;
        }
        this.holder = new DialogSpec(new ContextThemeWrapper(context, MaterialStyleDialog.resolveDialogTheme(context, themeResId)), 1);
        this.count = themeResId;
    }

    public TypedHolder(Context context, int kind) {
        // Resolves the default theme for the chosen style first, then maps kind 2 to 2 and every
        // other kind to 1, so the three-argument constructor takes the SimpleAlertDialog branch
        // for any value but 2.
        this(context, kind != 2 ? SimpleAlertDialog.resolveDialogTheme(context, 0) : MaterialStyleDialog.resolveDialogTheme(context, 0), kind != 2 ? 1 : 2);
    }

    /**
     * count is the most entries replaceAssignments keeps; kind 11 backs the list with a
     * LinkedList, other kinds with an ArrayList.
     */
    public TypedHolder(int count, int kind) {
        this.kind = kind;
        if (kind != 11) {
            this.holder = new ArrayList();
            this.count = count;
            return;
        }
        this.holder = new LinkedList();
        this.count = count;
    }

    public TypedHolder(InputStream inputStream) {
        // count starts at 0 and grows with every byte the read and skip methods consume.
        this.kind = 12;
        this.holder = inputStream;
    }

    public TypedHolder() {
        this(14);
    }

    public static TypedHolder create() {
        return new TypedHolder(9);
    }

    /**
     * Shares its monitor with getItems, so a snapshot never sees a half-replaced list. The list is
     * cleared before the size check, so old entries never survive; with count 128 and 130 entries
     * it logs that 2 were ignored and keeps the first 128.
     */
    public final synchronized boolean replaceAssignments(List list) {
        ((List) this.holder).clear();
        if (list.size() > this.count) {
            Log.w("FirebaseCrashlytics", "Ignored " + (list.size() - this.count) + " entries when adding rollout assignments. Maximum allowable: " + this.count, null);
            list = list.subList(0, this.count);
        }
        // subList is a view of the caller's list; addAll copies its elements into holder.
        return ((List) this.holder).addAll(list);
    }

    public final void setNeutralButtonText(CharSequence charSequence) {
        ((DialogSpec) this.holder).neutralText = charSequence;
    }

    public final void setIcon(Drawable drawable) {
        ((DialogSpec) this.holder).icon = drawable;
    }

    public final void setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
        ((DialogSpec) this.holder).onKeyListener = onKeyListener;
    }

    /**
     * buildDialog uses this adapter to build the item list and this listener for the neutral
     * button.
     */
    public final void setButton(ItemListAdapter adapter, DialogInterface.OnClickListener onClickListener) {
        DialogSpec spec = (DialogSpec) this.holder;
        spec.adapter = adapter;
        spec.onClickListener = onClickListener;
    }

    public final Settings createParams() {
        return new Settings(this.count, (Mode) this.holder);
    }

    public final int readUnsignedByte() throws IOException {
        // count advances before reading, even at end of stream, where read() returns -1 and the
        // mask turns it into 255.
        this.count++;
        return ((InputStream) this.holder).read() & 0xFF;
    }

    public final RgbColor readRgb() throws IOException {
        // Bytes are consumed in the order red, green, blue, and count grows by 4 per entry.
        int red = readUnsignedByte();
        int green = readUnsignedByte();
        int blue = readUnsignedByte();
        // fourth (reserved) byte of the entry is skipped
        readUnsignedByte();
        return new RgbColor(red, green, blue);
    }

    public final int readInt() throws IOException {
        // Little-endian: bytes 0x01 0x02 0x00 0x00 give 0x0201 = 513. If the first byte is end of
        // stream it returns 0, though count has already grown by 4.
        this.count += 4;
        int read = ((InputStream) this.holder).read();
        if (read < 0) {
            return 0;
        }
        return read + (((InputStream) this.holder).read() << 8) + (((InputStream) this.holder).read() << 16) + (((InputStream) this.holder).read() << 24);
    }

    public final int readUnsignedShort() throws IOException {
        // Little-endian 16-bit value: bytes 0x34 0x12 give 0x1234 = 4660; the mask keeps the
        // result within 0..65535.
        this.count += 2;
        int read = ((InputStream) this.holder).read();
        if (read < 0) {
            return 0;
        }
        return (read + (((InputStream) this.holder).read() << 8)) & 65535;
    }

    public final int readShort() throws IOException {
        int readUnsignedShort = readUnsignedShort();
        // Reinterprets as signed two's complement: 65534 (0xFFFE) becomes -2, while 32767 is kept.
        return readUnsignedShort > 32767 ? readUnsignedShort - 65536 : readUnsignedShort;
    }

    public final void skipFully(int byteCount) throws IOException {
        // count grows by the requested amount before skipping, so it has already moved if the skip
        // throws.
        this.count += byteCount;
        CommonUtilsKt.skipFully((InputStream) this.holder, byteCount);
    }

    /**
     * Copies under the same lock as replaceAssignments and wraps the copy, so later replacements
     * do not change a returned list and callers cannot modify it.
     */
    public final synchronized List getItems() {
        return Collections.unmodifiableList(new ArrayList((List) this.holder));
    }

    public final int getSize() {
        return this.count;
    }

    /**
     * Feeds the prefix built from count and type, then key, then address into the engine and
     * returns count bytes. An extendable-output engine is squeezed for exactly count*8 bits and
     * reinitialised with its rate, so the next call starts from an empty state; any other engine
     * writes its digest into the count-byte buffer with doFinal.
     */
    public final byte[] process(byte[] key, int type, byte[] address) {
        byte[] prefix = com.facebook.appevents.g_2.w(this.count, type);
        HashEngine hashEngine = (HashEngine) this.holder;
        hashEngine.update(0, prefix.length, prefix);
        hashEngine.update(0, key.length, key);
        hashEngine.update(0, address.length, address);
        int size = this.count;
        byte[] output = new byte[size];
        if (hashEngine instanceof ExtendableHash) {
            SpongeFunction sponge = (XofSponge) (ExtendableHash) hashEngine;
            if (!sponge.squeezing) {
                sponge.absorbBits(15, 4);
            }
            sponge.squeeze(size * 8L, output, 0);
            sponge.init(sponge.rate);
        } else {
            hashEngine.doFinal(0, output);
        }
        return output;
    }

    public final Context getContext() {
        // Both branches read the DialogSpec context, so the result does not depend on kind.
        switch (kind) {
            case 1:
                return ((DialogSpec) this.holder).context;
            default:
                return ((DialogSpec) this.holder).context;
        }
    }

    public final void setCustomTitleView(View view) {
        ((DialogSpec) this.holder).customTitleView = view;
    }

    /**
     * Copies the spec onto a MaterialStyleDialog themed with count. A custom title view replaces
     * title and icon; when both icon and iconId are set, iconId is applied last and clears the
     * drawable. Title, icon and message text reach their views only when the controller already
     * holds them; otherwise they stay on the controller.
     */
    public final MaterialStyleDialog buildDialog() {
        MaterialStyleDialog builder = new MaterialStyleDialog(((DialogSpec) this.holder).context, this.count);
        View customTitleView = ((DialogSpec) this.holder).customTitleView;
        MaterialStyleController controller = builder.controller;
        if (customTitleView != null) {
            controller.customTitleView = customTitleView;
        } else {
            CharSequence title = ((DialogSpec) this.holder).title;
            if (title != null) {
                controller.title = title;
                TextView textView = controller.titleView;
                if (textView != null) {
                    textView.setText(title);
                }
            }
            Drawable drawable = ((DialogSpec) this.holder).icon;
            if (drawable != null) {
                controller.icon = drawable;
                controller.iconId = 0;
                ImageView imageView = controller.iconView;
                if (imageView != null) {
                    imageView.setVisibility(0);
                    controller.iconView.setImageDrawable(drawable);
                }
            }
            int iconId = ((DialogSpec) this.holder).iconId;
            if (iconId != 0) {
                controller.icon = null;
                controller.iconId = iconId;
                ImageView imageView2 = controller.iconView;
                if (imageView2 != null) {
                    if (iconId != 0) {
                        imageView2.setVisibility(0);
                        controller.iconView.setImageResource(controller.iconId);
                    } else {
                        imageView2.setVisibility(8);
                    }
                }
            }
        }
        CharSequence message = ((DialogSpec) this.holder).message;
        if (message != null) {
            controller.message = message;
            TextView textView2 = controller.messageView;
            if (textView2 != null) {
                textView2.setText(message);
            }
        }
        CharSequence positiveText = ((DialogSpec) this.holder).positiveText;
        if (positiveText != null) {
            // -1 and -3 are the DialogInterface codes for the positive and neutral buttons; the
            // neutral one uses the listener stored by setButton.
            controller.setButton(-1, positiveText, ((DialogSpec) this.holder).positiveListener);
        }
        CharSequence neutralText = ((DialogSpec) this.holder).neutralText;
        if (neutralText != null) {
            controller.setButton(-3, neutralText, ((DialogSpec) this.holder).onClickListener);
        }
        // A list is built only when setButton supplied an adapter; item clicks are wired only when
        // a positive listener exists, and choice mode 1 (single) is set for single-choice specs.
        if (((DialogSpec) this.holder).adapter != null) {
            AlertController$RecycleListView listView = (AlertController$RecycleListView) ((DialogSpec) this.holder).inflater.inflate(controller.listLayout, null);
            ListAdapter adapter = ((DialogSpec) this.holder).adapter;
            if (adapter == null) {
                adapter = new ChoiceItemAdapter(((DialogSpec) this.holder).context, ((DialogSpec) this.holder).isSingleChoice ? controller.singleChoiceItemLayout : controller.listItemLayout, 1);
            }
            controller.adapter = adapter;
            controller.checkedItem = ((DialogSpec) this.holder).checkedItem;
            if (((DialogSpec) this.holder).positiveListener != null) {
                listView.setOnItemClickListener(new ListItemClickHandler(1, (DialogSpec) this.holder, controller));
            }
            if (((DialogSpec) this.holder).isSingleChoice) {
                listView.setChoiceMode(1);
            }
            controller.listView = listView;
        }
        View view = ((DialogSpec) this.holder).view;
        if (view != null) {
            // A custom view replaces any layout resource id and drops view spacing.
            controller.view = view;
            controller.viewLayoutResId = 0;
            controller.viewSpacingSpecified = false;
        }
        builder.setCancelable(((DialogSpec) this.holder).cancelable);
        // Touching outside cancels only a cancelable dialog; cancel and dismiss listeners are then
        // cleared to null.
        if (((DialogSpec) this.holder).cancelable) {
            builder.setCanceledOnTouchOutside(true);
        }
        ((DialogSpec) this.holder).getClass();
        builder.setOnCancelListener(null);
        ((DialogSpec) this.holder).getClass();
        builder.setOnDismissListener(null);
        DialogInterface.OnKeyListener onKeyListener = ((DialogSpec) this.holder).onKeyListener;
        if (onKeyListener != null) {
            builder.setOnKeyListener(onKeyListener);
        }
        return builder;
    }

    /**
     * Builds a SimpleAlertDialog themed with count from the same spec; the positive button is -1,
     * and a non-null message becomes the text of button -2, the negative button, with the negative
     * listener.
     */
    public final SimpleAlertDialog buildDialogCompat() {
        SimpleAlertDialog dialog = new SimpleAlertDialog(((DialogSpec) this.holder).context, this.count);
        View customTitleView = ((DialogSpec) this.holder).customTitleView;
        SimpleAlertController controller = dialog.controller;
        if (customTitleView != null) {
            controller.customTitleView = customTitleView;
        } else {
            if (((DialogSpec) this.holder).neutralText != null) {
                controller.getClass();
            }
            if (((DialogSpec) this.holder).icon != null) {
                controller.getClass();
            }
        }
        if (((DialogSpec) this.holder).title != null) {
            controller.getClass();
        }
        CharSequence positiveText = ((DialogSpec) this.holder).positiveText;
        if (positiveText != null) {
            controller.setButton(-1, positiveText, ((DialogSpec) this.holder).positiveListener);
        }
        CharSequence message = ((DialogSpec) this.holder).message;
        if (message != null) {
            controller.setButton(-2, message, ((DialogSpec) this.holder).negativeListener);
        }
        if (((DialogSpec) this.holder).adapter != null) {
            LayoutInflater layoutInflater = ((DialogSpec) this.holder).inflater;
            int listLayout = controller.listLayout;
            ViewChecks.check(layoutInflater.inflate(listLayout, null));
            if (((DialogSpec) this.holder).adapter == null) {
                new ChoiceItemAdapter(((DialogSpec) this.holder).context, controller.listItemLayout, 0);
            }
            if (((DialogSpec) this.holder).onClickListener != null) {
                throw null;
            }
        }
        View view = ((DialogSpec) this.holder).view;
        if (view != null) {
            // With spacing specified, the view's top spacing is taken from checkedItem and the
            // other sides are 0.
            if (((DialogSpec) this.holder).viewSpacingSpecified) {
                int checkedItem = ((DialogSpec) this.holder).checkedItem;
                controller.view = view;
                controller.viewLayoutResId = 0;
                controller.viewSpacingSpecified = true;
                controller.viewSpacingLeft = 0;
                controller.viewSpacingTop = checkedItem;
                controller.viewSpacingRight = 0;
                controller.viewSpacingBottom = 0;
            } else {
                controller.view = view;
                controller.viewLayoutResId = 0;
                controller.viewSpacingSpecified = false;
            }
        }
        dialog.setCancelable(((DialogSpec) this.holder).cancelable);
        if (((DialogSpec) this.holder).cancelable) {
            dialog.setCanceledOnTouchOutside(true);
        }
        ((DialogSpec) this.holder).getClass();
        dialog.setOnCancelListener(null);
        ((DialogSpec) this.holder).getClass();
        dialog.setOnDismissListener(null);
        DialogInterface.OnKeyListener onKeyListener = ((DialogSpec) this.holder).onKeyListener;
        if (onKeyListener != null) {
            dialog.setOnKeyListener(onKeyListener);
        }
        return dialog;
    }

    @Override
    public final boolean hideSheet(View view) {
        ((BottomSheetBehavior) this.holder).C(this.count);
        return true;
    }

    @Override
    public final ResourceHandle transcode(ResourceHandle resource, TranscodeOptions options) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ((Bitmap) resource.get()).compress((Bitmap.CompressFormat) this.holder, this.count, byteArrayOutputStream);
        resource.recycle();
        return new SubscriptionDialogListener(byteArrayOutputStream.toByteArray());
    }

    public final byte[] computeHash(byte[] key, byte[] address) {
        // The key length must equal count and the address must be exactly 32 bytes; with count 32,
        // a 32-byte key and address yield 32 bytes from process with type 3.
        if (key.length != this.count) {
            throw new IllegalArgumentException("wrong key length");
        } else if (address.length == 32) {
            return process(key, 3, address);
        } else {
            throw new IllegalArgumentException("wrong address length");
        }
    }
}
