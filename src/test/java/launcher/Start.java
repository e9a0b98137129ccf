package launcher;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.Checkable;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.google.mlkit.vision.documentscanner.GmsDocumentScanner;
import com.rallanix.server.LocalConvertServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import com.zalvifen.fileviewer.reader.manipulation.H1Home;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

/**
 * Starts the app as a person would: the manifest's MAIN/LAUNCHER activity under Robolectric, with the local conversion
 * server up and the app pointed at it. Each screen's windows (the activity, its dialogs and popups) are printed and
 * saved as target/screens/N-Activity.png; -Dclick=step,... takes a person's steps in turn (an id clicks that view,
 * row:id:n taps a list's row, type:id=text types into a field, back presses Back), an activity that a screen starts is
 * followed and its result goes back, and a document picker is answered with -Dpick. README.md tells the options.
 * Run: mvn -q test-compile exec:exec@start -Dclick=... [-Dstorage=granted|page] [-Dfiles=dir] [-Dpages=dir] [-Dpick=file]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Start.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private int shot;
    /** The activities a person went through, the one on screen first; and the request code each was started with. */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Map<Activity, Integer> requests = new HashMap<>();
    private final Set<ShadowActivity.IntentSenderRequest> senders = new HashSet<>();

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir("emulated/0");
        File storage = Environment.getExternalStorageDirectory();
        boolean granted = "granted".equals(System.getProperty("storage"));
        if (granted) {
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        }
        H1Home.INSTANCE.allFiles(granted); // the device's all-files app op: refused unless -Dstorage=granted
        File shots = new File(System.getProperty("shots", "target/screens"));
        clear(shots);
        clear(new File(shots.getParentFile(), "storage"));
        copy(System.getProperty("files", ""), storage);
        if (!System.getProperty("pages", "").isEmpty()) {
            System.setProperty(GmsDocumentScanner.PAGES_DIR_PROPERTY, new File(System.getProperty("pages")).getAbsolutePath());
        }
        try (ServerSocket free = new ServerSocket(0)) {
            System.setProperty(LocalConvertServer.BASE_PATH_PROPERTY, "http://localhost:" + free.getLocalPort());
        }
        LocalConvertServer server = LocalConvertServer.startFromSetting();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, 0);
        Intent intent = found.isEmpty() ? main : main.setClassName(context, found.get(0).activityInfo.name);
        stack.push(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup());
        settle();
        String clicks = System.getProperty("click", "");
        for (String step : clicks.isEmpty() ? new String[0] : clicks.split(",")) {
            System.out.println("== " + step);
            take(step.trim());
            settle();
        }
        server.stop();
        copy(storage.getPath(), new File(shots.getParentFile(), "storage"));
    }

    /** Takes one step of -Dclick: id, row:id:n, type:id=text or back. */
    private void take(String step) {
        if (step.equals("back")) {
            View top = windows(stack.peek().get()).get(0);
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            return;
        }
        String[] parts = step.split(":", 3);
        View view = find(parts[parts.length > 1 ? 1 : 0].split("=", 2)[0]);
        if (view == null) {
            System.out.println("== no such view (shown and enabled)");
        } else if (parts[0].equals("row") && view instanceof RecyclerView) {
            String[] at = parts[2].split(":", 2); // row:id:n, or row:id:n:childId for a view inside the row
            int row = Integer.parseInt(at[0]);
            ((RecyclerView) view).scrollToPosition(row);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = ((RecyclerView) view).findViewHolderForAdapterPosition(row);
            System.out.print(holder == null ? "== no such row\n" : "");
            View target = holder == null ? null : at.length < 2 ? holder.itemView : find(holder.itemView, id(at[1]));
            System.out.print(holder != null && target == null ? "== no such view in the row\n" : "");
            if (target != null) {
                target.performClick();
            }
        } else if (parts[0].equals("row")) {
            ((TabLayout) view).getTabAt(Integer.parseInt(parts[2])).select();
        } else if (parts[0].equals("type") && (view instanceof SearchView || view instanceof androidx.appcompat.widget.SearchView)) {
            ReflectionHelpers.callInstanceMethod(view, "setQuery", ReflectionHelpers.ClassParameter.from(CharSequence.class,
                    step.substring(step.indexOf('=') + 1)), ReflectionHelpers.ClassParameter.from(boolean.class, true));
        } else if (parts[0].equals("type")) {
            ((TextView) view).setText(step.substring(step.indexOf('=') + 1));
        } else {
            view.performClick();
        }
    }

    /**
     * Lets the screen run until it stays the same (at most 30 s), shows it, follows the activity it starts, answers a
     * picker, and goes back from a finished one.
     */
    private void settle() throws Exception {
        String last = "";
        for (int i = 0; i < 30; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(300);
            Activity activity = stack.peek().get();
            ShadowActivity.IntentForResult next = Shadows.shadowOf(activity).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() == null) {
                System.out.println("== started " + next.intent.getAction());
                if (next.intent.getAction() != null && next.intent.getAction().matches(".*(OPEN_DOCUMENT|GET_CONTENT|CREATE_DOCUMENT|PICK)")) {
                    String pick = System.getProperty("pick", "");
                    Intent data = new Intent().setData(Uri.fromFile(new File(pick).getAbsoluteFile()));
                    Shadows.shadowOf(activity).callOnActivityResult(next.requestCode, pick.isEmpty() ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
                } else if ("page".equals(System.getProperty("storage")) && android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION.equals(next.intent.getAction())) {
                    H1Home.INSTANCE.allFiles(true); // given on the system's access page, then Back to the app
                    stack.peek().pause().stop().restart().start().resume();
                }
            } else if (next != null) {
                show(activity);
                System.out.println("== started " + next.intent.getComponent().getClassName());
                ShadowActivity.IntentSenderRequest sender = Shadows.shadowOf(activity).getLastIntentSenderRequest();
                ActivityController<? extends Activity> started = Robolectric.buildActivity(
                        Class.forName(next.intent.getComponent().getClassName()).asSubclass(Activity.class), next.intent);
                // Started through an intent sender (the scanner): its result goes to the sender's request code.
                requests.put(started.get(), senders.add(sender) && sender != null ? sender.requestCode : next.requestCode);
                boolean newTask = (next.intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0; // the screens under it go
                if (activity.isFinishing() || newTask) {
                    stack.pop().pause().stop().destroy();
                } else {
                    stack.peek().pause().stop();
                }
                while (newTask && !stack.isEmpty()) {
                    stack.pop().destroy();
                }
                stack.push(started.setup());
            } else if (activity.isFinishing() && stack.size() > 1) {
                ActivityController<? extends Activity> finished = stack.pop();
                finished.pause().stop().destroy();
                Activity below = stack.peek().get();
                if (requests.getOrDefault(activity, -1) >= 0 && !below.isFinishing()) {
                    Shadows.shadowOf(below).callOnActivityResult(requests.get(activity), Shadows.shadowOf(activity).getResultCode(),
                            Shadows.shadowOf(activity).getResultIntent());
                }
                stack.peek().restart().start().resume();
            } else if (last.equals(last = tree(activity)) && i > 1) {
                break;
            }
        }
        if (stack.peek().get().isFinishing()) {
            System.out.println("== the app has ended");
            return;
        }
        show(stack.peek().get());
    }

    /** The windows of the activity (its own, its dialogs', its popups'), the topmost first. */
    private List<View> windows(Activity activity) {
        List<View> out = new ArrayList<>();
        for (View root : ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews")) {
            Context context = root.getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context == activity && root != activity.getWindow().getDecorView() && root.isShown()) {
                out.add(0, root);
            }
        }
        out.add(activity.getWindow().getDecorView());
        return out;
    }

    /** The shown, enabled view with that id name, in the topmost window that has one. */
    private View find(String name) {
        Activity activity = stack.peek().get();
        int id = id(name);
        for (View root : windows(activity)) {
            View view = id == 0 ? null : find(root, id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** The app's id of that name, else Android's own (e.g. an alert's button1, OK); 0 for none. */
    private int id(String name) {
        Activity activity = stack.peek().get();
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        return id != 0 ? id : activity.getResources().getIdentifier(name, "id", "android");
    }

    private View find(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id && view.getGlobalVisibleRect(new Rect()) && view.isEnabled()) {
            return view;
        }
        // The last child is drawn on top: a fragment added over another is found before the one under it.
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = find(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== screen " + activity.getClass().getName());
        System.out.print(tree(activity));
        List<View> windows = windows(activity);
        File dir = new File(System.getProperty("shots", "target/screens"));
        dir.mkdirs();
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            for (int i = windows.size() - 1; i >= 0; i--) {
                // A dialog or popup is drawn where its window's gravity and offset put it on the screen.
                View window = windows.get(i);
                Rect at = new Rect();
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
                Gravity.apply(params.gravity, window.getWidth(), window.getHeight(), new Rect(0, 0, root.getWidth(), root.getHeight()), params.x, params.y, at);
                canvas.save();
                canvas.translate(at.left, at.top);
                window.jumpDrawablesToCurrentState(); // a checked radio or switch is drawn checked, not at its animation's start
                window.draw(canvas);
                canvas.restore();
            }
            try (FileOutputStream out = new FileOutputStream(new File(dir, (++shot) + "-" + activity.getClass().getSimpleName() + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /** The windows' shown views, one a line, with their id names and texts. */
    private String tree(Activity activity) {
        StringBuilder out = new StringBuilder();
        List<View> windows = windows(activity);
        for (int i = windows.size() - 1; i >= 0; i--) {
            tree(windows.get(i), "", out);
        }
        return out.toString();
    }

    private void tree(View view, String indent, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        try {
            id = view.getId() > 0xffffff ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        } catch (RuntimeException ignored) {
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String checked = view instanceof Checkable && ((Checkable) view).isChecked() ? " (checked)" : "";
        out.append(indent).append(view.getClass().getSimpleName()).append(id).append(text).append(checked).append('\n');
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            tree(((ViewGroup) view).getChildAt(i), indent + "  ", out);
        }
    }

    /** Deletes what an earlier run left in the folder. */
    private static void clear(File dir) throws Exception {
        if (dir.exists()) {
            try (Stream<Path> paths = Files.walk(dir.toPath())) {
                paths.sorted(java.util.Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
    }

    /** Copies the files under the folder from (if any) into the folder to. */
    private static void copy(String from, File to) throws Exception {
        if (from.isEmpty() || !new File(from).isDirectory()) {
            return;
        }
        Path source = new File(from).toPath();
        try (Stream<Path> paths = Files.walk(source)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                Path target = to.toPath().resolve(source.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
