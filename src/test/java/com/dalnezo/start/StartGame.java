/*
 * Plays the app from launch as a scripted session and prints its state after each step. start
 * opens SplashActivity with a launcher intent, then runs take, settle and report for every step.
 * settle drives the main looper and the virtual clock. It calls follow to mirror the app's
 * activity starts and finishes in stack, a list of controllers whose last entry is the front
 * screen. take presses a dialog button, answers a permission request through answer, or calls a
 * public method on the front activity by reflection; answered remembers the last request answered.
 */
package com.dalnezo.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.android.ads.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The start: Robolectric hosts Android and the stand-in hosts Unity. It starts SplashActivity with
 * the launcher's intent, then does what the hosts would: starts the app's activities that the app
 * starts, lets posted work, timers and timeouts run, and takes each step of -Dsteps in turn (a
 * dialog button's text presses it; grant/deny answer the pending permission request; anything
 * else calls that public method of the front activity, numbers as int, as Unity's scripts do).
 * mvn -q test -Dtest=StartGame -Dsteps="同意;grant;login;pay 2"
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
    /**
     * Horizon for virtual time in settle: a task scheduled more than 15 s past the start of one
     * settle is left to real-time waiting instead.
     */
    private static final long LONGEST_WAIT = 15000;
    /**
     * Order in which step text is matched against buttons: positive first, so if two buttons share
     * a label the positive one is pressed.
     */
    private static final int[] DIALOG_BUTTONS = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE,
            DialogInterface.BUTTON_NEUTRAL};
    /**
     * Controllers in start order; the last is the front activity, and follow removes finished
     * ones.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * getLastRequestedPermission keeps returning the same request, so this stops a second grant or
     * deny from answering it twice.
     */
    private ShadowActivity.PermissionsRequest answered;

    @Test
    public void start() throws Exception {
        // Log output goes to stdout, interleaved with the [host] lines.
        ShadowLog.stream = System.out;
        // The launcher action and category make the start look like a tap on the app icon; an
        // intent without an action would skip the splash screen's protocol check.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        open(SplashActivity.class, launcher);
        settle();
        report("start");
        // With no -Dsteps the split gives one empty step, which is skipped, so only the start is
        // reported.
        for (String step : System.getProperty("steps", "").split(";")) {
            if (!step.trim().isEmpty()) {
                take(step.trim());
                settle();
                report(step.trim());
            }
        }
    }

    private void open(Class<? extends Activity> activityClass, Intent intent) {
        // setup() runs create, start and resume; window focus is then given, as a real front
        // activity would have it.
        stack.add(Robolectric.buildActivity(activityClass, intent).setup().windowFocusChanged(true));
    }

    private ActivityController<? extends Activity> front() {
        // Callers make sure stack is not empty first.
        return stack.get(stack.size() - 1);
    }

    /** Runs posted work and timers (virtual time, up to LONGEST_WAIT ahead) until all is quiet. */
    private void settle() throws Exception {
        // Loops until ten quiet rounds in a row, each with 100 ms of real sleep, so about a second
        // without activity ends it.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long until = SystemClock.uptimeMillis() + LONGEST_WAIT;
        for (int quiet = 0; quiet < 10; ) {
            looper.idle();
            // A started or finished activity may post more work, so the quiet count starts over.
            if (follow()) {
                quiet = 0;
                continue;
            }
            // The next > 0 check treats zero as nothing queued. Example: at uptime 1000 ms, with a
            // timer due at 3000 ms and until at 16000 ms, the clock moves ahead 2000 ms.
            long next = looper.getNextScheduledTaskTime().toMillis();
            if (next > 0 && next <= until) {
                looper.idleFor(next - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
                quiet = 0;
            } else {
                Thread.sleep(100); // background threads and java.util.Timer run in real time
                quiet++;
            }
        }
    }

    /** Starts what the app started and closes what finished; true when anything changed. */
    private boolean follow() throws Exception {
        // Mirrors Android's order: the old front pauses, the new activity is created and resumed,
        // then the old one stops and is destroyed only if it is finishing.
        Application application = RuntimeEnvironment.getApplication();
        PackageManager packageManager = application.getPackageManager();
        boolean changed = false;
        Intent intent;
        while ((intent = shadowOf(application).getNextStartedActivity()) != null) {
            ActivityInfo info = intent.resolveActivityInfo(packageManager, 0);
            // An intent that no activity of the app resolves, such as one aimed at another app, is
            // reported and dropped.
            if (info == null) {
                System.out.println("[host] no activity of the app answers " + intent + ": skipped");
                continue;
            }
            ActivityController<? extends Activity> previous = stack.isEmpty() ? null : front();
            if (previous != null) {
                previous.pause();
            }
            open(Class.forName(info.name).asSubclass(Activity.class), intent);
            if (previous != null) {
                previous.stop();
                if (previous.get().isFinishing()) {
                    previous.destroy();
                    stack.remove(previous);
                }
            }
            changed = true;
        }
        // Pops finished activities off the top; each one revealed is restarted, resumed and
        // refocused, and the loop checks it too. A finished activity below the front stays until
        // it reaches the top.
        while (!stack.isEmpty() && front().get().isFinishing()) {
            stack.remove(stack.size() - 1).pause().stop().destroy();
            if (!stack.isEmpty()) {
                front().restart().resume().windowFocusChanged(true);
            }
            changed = true;
        }
        return changed;
    }

    private void take(String step) throws Exception {
        // Step order: a showing dialog's button with matching text wins, then grant or deny, then
        // a method call.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            for (int which : DIALOG_BUTTONS) {
                Button button = dialog.getButton(which);
                if (button != null && step.contentEquals(button.getText())) {
                    button.performClick();
                    return;
                }
            }
        }
        if (step.equals("grant") || step.equals("deny")) {
            answer(step.equals("grant"));
            return;
        }
        if (stack.isEmpty()) {
            System.out.println("[host] no activity to take: " + step);
            return;
        }
        // Example: "pay 2 desc" becomes pay with Integer 2 and String desc; a digit run too long
        // for int makes Integer.valueOf throw.
        String[] words = step.split("\\s+");
        Object[] args = new Object[words.length - 1];
        for (int i = 0; i < args.length; i++) {
            args[i] = words[i + 1].matches("-?\\d+") ? Integer.valueOf(words[i + 1]) : words[i + 1];
        }
        Activity activity = front().get();
        // getMethods lists only public methods, inherited ones included; a method fits only with
        // the same name, the same count and exactly int or String parameters, so one taking long
        // or Integer is never called.
        for (Method method : activity.getClass().getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            boolean fits = method.getName().equals(words[0]) && types.length == args.length;
            for (int i = 0; fits && i < args.length; i++) {
                fits = types[i] == (args[i] instanceof Integer ? int.class : String.class);
            }
            if (fits) {
                // A void method prints as returned null.
                System.out.println("[host] " + step + " returned " + method.invoke(activity, args));
                return;
            }
        }
        System.out.println("[host] " + activity.getClass().getSimpleName() + " has no public method for: " + step);
    }

    /** Answers the pending permission request as the system's dialog would. */
    private void answer(boolean grant) {
        // Only the front activity's last request counts.
        Activity activity = stack.isEmpty() ? null : front().get();
        ShadowActivity.PermissionsRequest request = activity == null ? null : shadowOf(activity).getLastRequestedPermission();
        if (request == null || request == answered) {
            System.out.println("[host] no permission request is pending");
            return;
        }
        answered = request;
        Application application = RuntimeEnvironment.getApplication();
        // A new int array holds 0 everywhere, which is PERMISSION_GRANTED, so granting needs no
        // fill.
        int[] results = new int[request.requestedPermissions.length];
        if (grant) {
            // Permissions change in the shadow application first, so checks made inside the
            // callback agree with the results passed.
            shadowOf(application).grantPermissions(request.requestedPermissions);
        } else {
            shadowOf(application).denyPermissions(request.requestedPermissions);
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        // Calls the callback directly with the request code the app chose, as the system would.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    private void report(String step) {
        System.out.println("[host] after '" + step + "':");
        System.out.println("[host]   front activity: " + (stack.isEmpty() ? "none"
                : front().get().getClass().getSimpleName() + " " + describe(front().get().getWindow().getDecorView())));
        // This is the latest toast of the whole run, so it can come from an earlier step.
        System.out.println("[host]   latest toast: " + ShadowToast.getTextOfLatestToast());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            StringBuilder buttons = new StringBuilder();
            for (int which : DIALOG_BUTTONS) {
                Button button = dialog.getButton(which);
                // Only visible buttons are listed, since a dialog can hold buttons it hides.
                if (button != null && button.getVisibility() == View.VISIBLE) {
                    buttons.append(" [").append(button.getText()).append("]");
                }
            }
            System.out.println("[host]   dialog: " + shadowOf(dialog).getMessage() + buttons);
        } else {
            System.out.println("[host]   dialog: none");
        }
    }

    /**
     * Builds a recursive one-line tree such as FrameLayout[TextView "OK", Button "Go"].
     */
    private static String describe(View view) {
        StringBuilder text = new StringBuilder(view.getClass().getSimpleName());
        if (view instanceof TextView) {
            text.append(" \"").append(((TextView) view).getText()).append("\"");
        }
        if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
            text.append("[");
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(i > 0 ? ", " : "").append(describe(((ViewGroup) view).getChildAt(i)));
            }
            text.append("]");
        }
        return text.toString();
    }
}
