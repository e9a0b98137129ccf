/*
 * Static view helpers that the Kotlin extensions in this package call. Many names are aliases that
 * forward to one body, so visibility, plain clicks, safe clicks, single tints and two-colour
 * gradients each have one place to change. Safe clicks keep their last accepted time inside each
 * listener, not in shared state. Colour helpers take colour resource ids, resolve them through the
 * view's context, and choose how to apply them by view type.
 */
package views;

import android.content.res.ColorStateList;
import android.graphics.LinearGradient;
import android.graphics.PorterDuff;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.documentreader.documentviewer.office.R;
import com.google.android.material.chip.Chip;

import java.io.File;

import kotlin.jvm.functions.Function1;

/**
 * View helpers: visibility, click listeners (plain and safe, the safe ones dropping a second click
 * within {@link #SAFE_CLICK_INTERVAL} ms), the app's colour tints and gradients, and file sizes
 * for display.
 */
public final class ViewUtils {
    /**
     * Milliseconds on SystemClock.elapsedRealtime, so wall-clock changes do not move the window.
     */
    public static final long SAFE_CLICK_INTERVAL = 600L;
    /** The app's default gradient, used where a caller passes 0 for a colour. */
    public static final int DEFAULT_START_COLOR = R.color.primary5;
    /**
     * Resource ids, not ARGB values; color() resolves them when they are used.
     */
    public static final int DEFAULT_END_COLOR = R.color.primary2;

    private ViewUtils() {
    }

    // ---- visibility ----

    public static void show(View view) {
        // show, visible and showLoading each set VISIBLE in their own body, so a change to one
        // does not reach the others.
        view.setVisibility(View.VISIBLE);
    }

    public static void visible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void showLoading(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        // GONE removes the view from layout, while INVISIBLE keeps its space.
        view.setVisibility(View.GONE);
    }

    public static void gone(View view) {
        view.setVisibility(View.GONE);
    }

    public static void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    public static void invisible(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    public static void makeInvisible(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    public static boolean isRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    // ---- clicks ----

    public static void setOnClick(View view, Function1<? super View, ?> action) {
        // Replaces any listener set earlier, and drops the action's return value, which is why any
        // result type is accepted.
        view.setOnClickListener(v -> action.invoke(v));
    }

    public static void setClickAction(View view, Function1<? super View, ?> action) {
        // This and the following plain-click aliases forward here unchanged, just as the
        // safe-click aliases forward to setSafeClick.
        setOnClick(view, action);
    }

    public static void setClickListener(View view, Function1<? super View, ?> action) {
        setOnClick(view, action);
    }

    public static void setClick(View view, Function1<? super View, ?> action) {
        setOnClick(view, action);
    }

    public static void onClick(View view, Function1<? super View, ?> action) {
        setOnClick(view, action);
    }

    public static void bindClick(View view, Function1<? super View, ?> action) {
        setOnClick(view, action);
    }

    public static void setOnClickAction(View view, Function1<? super View, ?> action) {
        setOnClick(view, action);
    }

    /** A click listener that ignores clicks that follow the last one within SAFE_CLICK_INTERVAL. */
    public static void setSafeClick(View view, Function1<? super View, ?> action) {
        // Each call makes a fresh listener with its own lastClick, so debouncing is per view and
        // restarts whenever the listener is set again.
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClick;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                // Example: clicks at 1000, 1400 and 1700 ms. 1000 runs and 1400 is dropped (400 <
                // 600). 1700 runs (700 ≥ 600) because a dropped click does not move lastClick.
                // Since lastClick starts at 0, a first click runs once elapsedRealtime has reached
                // 600.
                if (now - lastClick < SAFE_CLICK_INTERVAL) {
                    return;
                }
                // Stamped before the action runs, so an action that throws still starts the
                // window.
                lastClick = now;
                action.invoke(v);
            }
        });
    }

    public static void setSafeClickListener(View view, Function1<? super View, ?> action) {
        setSafeClick(view, action);
    }

    public static void setOnSafeClick(View view, Function1<? super View, ?> action) {
        setSafeClick(view, action);
    }

    public static void setOnSafeClickListener(View view, Function1<? super View, ?> action) {
        setSafeClick(view, action);
    }

    public static void setDebouncedClick(View view, Function1<? super View, ?> action) {
        setSafeClick(view, action);
    }

    public static void setOnDebouncedClickListener(View view, Function1<? super View, ?> action) {
        setSafeClick(view, action);
    }

    // ---- colours ----

    private static int color(View view, int colorRes) {
        // Turns a resource id into an ARGB int with the view's context, so that context's resource
        // qualifiers apply.
        return ContextCompat.getColor(view.getContext(), colorRes);
    }

    /** Tints an image, or colours a text, with a colour resource. mask is unused (1 = as given). */
    public static void applyColor(View view, int colorRes, int mask) {
        setTint(view, colorRes);
    }

    public static void setTint(View view, int colorRes) {
        int color = color(view, colorRes);
        // TextView is checked first, so subclasses such as Button or Chip get a text colour, not a
        // background tint, and ImageButton falls under ImageView.
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        } else if (view instanceof ImageView) {
            ((ImageView) view).setColorFilter(color, PorterDuff.Mode.SRC_IN);
        } else {
            // Any other view gets its background tinted, which shows only if it has a background.
            view.setBackgroundTintList(ColorStateList.valueOf(color));
        }
    }

    public static void tint(View view, int colorRes) {
        setTint(view, colorRes);
    }

    public static void setTintColor(View view, int colorRes) {
        setTint(view, colorRes);
    }

    /**
     * Colours a view with a gradient of two colour resources (0 = the app's default colour): a
     * text's letters, an image's tint (its start colour), or else the background.
     */
    public static void applyColors(View view, int startRes, int endRes) {
        // (view, 0, 3) is the Kotlin default-argument form (LoadingDialog, MultiTypeAdapter): 3 is
        // the mask that leaves both colours at their defaults, not a colour resource.
        if (endRes != 0 && endRes < 0x01000000) {
            // Both are cleared, so even a nonzero startRes is dropped when endRes looks like a
            // mask. An endRes at or above 0x01000000 is used as a resource id.
            startRes = 0;
            endRes = 0;
        }
        int start = color(view, startRes != 0 ? startRes : DEFAULT_START_COLOR);
        int end = color(view, endRes != 0 ? endRes : DEFAULT_END_COLOR);
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Pixel width of the current text; text set later is not remeasured, so the gradient
            // keeps this span.
            float width = textView.getPaint().measureText(String.valueOf(textView.getText()));
            textView.setTextColor(start);
            // Runs diagonally from the top-left corner to (width, textSize). max(width, 1f) keeps
            // the end point off the start when the text is empty, and CLAMP repeats the end
            // colours beyond the span.
            textView.getPaint().setShader(new LinearGradient(0f, 0f, Math.max(width, 1f), textView.getTextSize(),
                    new int[]{start, end}, null, Shader.TileMode.CLAMP));
            // Setting a shader on the paint does not redraw the view, so it is invalidated here.
            textView.invalidate();
        } else if (view instanceof ImageView) {
            ((ImageView) view).setColorFilter(start, PorterDuff.Mode.SRC_IN);
        } else {
            view.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{start, end}));
        }
    }

    public static void setTint(View view, int startRes, int endRes) {
        // This three-argument setTint and the aliases below forward to applyColors; the
        // two-argument setTint is the single-colour path.
        applyColors(view, startRes, endRes);
    }

    public static void setTextStyle(View view, int startRes, int endRes) {
        applyColors(view, startRes, endRes);
    }

    public static void styleText(View view, int startRes, int endRes) {
        applyColors(view, startRes, endRes);
    }

    public static void applyTitleStyle(View view, int startRes, int endRes) {
        applyColors(view, startRes, endRes);
    }

    public static void configure(View view, int startRes, int endRes) {
        applyColors(view, startRes, endRes);
    }

    public static void applyTextStyle(View view) {
        applyColors(view, 0, 0);
    }

    public static void setGradientBackground(View view, int startRes, int endRes) {
        // Unlike applyColors, there is no mask check, and even a TextView gets a background rather
        // than gradient letters.
        int start = color(view, startRes != 0 ? startRes : DEFAULT_START_COLOR);
        int end = color(view, endRes != 0 ? endRes : DEFAULT_END_COLOR);
        view.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{start, end}));
    }

    /** Chips of the group: checked ones take the first colour with the second as text colour. */
    public static void setChipColors(ViewGroup group, int checkedRes, int checkedTextRes) {
        int checked = color(group, checkedRes);
        int checkedText = color(group, checkedTextRes);
        // A ColorStateList uses the first entry that matches, so the checked entry must come
        // before the empty set, which matches every state.
        int[][] states = new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}};
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Chip) {
                Chip chip = (Chip) child;
                // The unchecked text colour is whatever the chip shows at call time, beside a
                // transparent unchecked background.
                int unchecked = chip.getCurrentTextColor();
                chip.setChipBackgroundColor(new ColorStateList(states, new int[]{checked, android.graphics.Color.TRANSPARENT}));
                chip.setTextColor(new ColorStateList(states, new int[]{checkedText, unchecked}));
            }
        }
    }

    /** Blurs the view where the platform can (API 31 and up). */
    public static void setBlurEffect(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Blur radius of 20 on both axes; on older platforms the method does nothing.
            view.setRenderEffect(RenderEffect.createBlurEffect(20f, 20f, Shader.TileMode.CLAMP));
        }
    }

    /** Clips the layout's children to its (rounded) background. */
    public static void setUpLayout(View view) {
        // Clipping needs a background with an outline, such as a rounded shape.
        view.setClipToOutline(true);
    }

    // ---- sizes ----

    /** The file's size in megabytes. */
    public static float getFileSize(File file) {
        // Example: 1,572,864 bytes gives 1.5, and a missing file has length 0, which gives 0.
        return file.length() / (1024f * 1024f);
    }

    /** The file's size in kilobytes. */
    public static float getFileSizeKb(File file) {
        // Example: 2048 bytes gives 2.0.
        return file.length() / 1024f;
    }
}
