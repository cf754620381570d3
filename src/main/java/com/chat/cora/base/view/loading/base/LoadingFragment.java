/*
 * Keeps one registered loading dialog per activity, keyed by the activity's hash code, and holds
 * it open while any caller tag still claims it. The static start, hide and hideForce calls go
 * through the shared runningLoading map. A repeated start for the same activity adds its tag and
 * params to the existing dialog instead of creating a new one. Timeout tasks are posted on a
 * main-thread handler once the dialog resumes and are cancelled in onDismiss. onDismiss also
 * notifies listeners, runs the layout's onStop hook and clears the registry entry, using
 * recyclingLoading to avoid removing a newer dialog. Pausing the dialog dismisses it.
 */
package com.chat.cora.base.view.loading.base;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.chat.cora.R;
import com.chat.cora.base.view.loading.Loading;
import com.chat.cora.base.view.loading.LoadingParams;

import java.util.ArrayList;
import java.util.HashMap;

public class LoadingFragment extends DialogFragment {
    /**
     * Maps the activity's hash-code string to the dialog registered for it; start reuses an entry
     * instead of building a second dialog, and entries go when the last tag is released or on
     * dismiss.
     */
    private static HashMap<String, LoadingFragment> runningLoading = new HashMap<>();
    /**
     * Maps an activity key to the hashCode of the instance being hidden, so onDismiss can tell
     * whether the registered entry is still that instance or a newer dialog.
     */
    private static HashMap<String, Integer> recyclingLoading = new HashMap<>();
    /**
     * One handler on the main looper, shared by every instance, so timeout tasks run on the UI
     * thread and can be cancelled by identity.
     */
    private static final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Registry key set by start; cleared at the end of onDismiss.
     */
    private String activityCode;
    private LoadingLayout mLayout;
    /**
     * Callers currently holding this dialog open; the dialog closes only when this list is empty.
     */
    private ArrayList<String> tags = new ArrayList<>();
    /**
     * Timeout tasks gathered from every setParams call, posted on resume and cancelled on dismiss;
     * null until params with a timeout map arrive.
     */
    private ArrayList<LoadingTimeoutTask> tasks;
    private ArrayList<DialogInterface.OnDismissListener> onDismissListeners;

    /**
     * Either hands the tag to the activity's registered dialog or builds, registers and shows a
     * new one; a null layout falls back to the global default, and null params to a fresh
     * LoadingParams.
     */
    public static void start(@NonNull FragmentActivity activity, @NonNull String tag, LoadingLayout layout, LoadingParams params) {
        if (activity != null) {
            if (layout == null) {
                layout = Loading.get().getLayout();
            }
            if (params == null) {
                params = new LoadingParams();
            }
            // The key is the activity's hash code as a decimal string, so all calls from the same
            // activity instance share one dialog.
            String activityCode = activity.hashCode() + "";
            // True means an existing dialog took the tag and params, so nothing new is shown.
            if (checkDontNeedInstance(activityCode, params, tag)) {
                return;
            } else {
                LoadingFragment fragment = new LoadingFragment();
                fragment.setActivityCode(activityCode);
                fragment.setLayout(layout);
                fragment.setParams(tag, params);
                fragment.tags.add(tag);
                // Registered before show so that a second start issued before the dialog attaches
                // still finds and reuses this instance.
                runningLoading.put(activityCode, fragment);
                fragment.show(activity.getSupportFragmentManager(), activityCode);
            }
        }
    }

    /**
     * Releases one tag on the activity's dialog; the dialog closes only when no tags remain.
     */
    public static void hide(@NonNull FragmentActivity activity, String tag) {
        if (activity != null) {
            String activityCode = activity.hashCode() + "";
            if (runningLoading.containsKey(activityCode) && runningLoading.get(activityCode) != null) {
                // Records which instance is being hidden, so its later onDismiss removes the
                // registry entry only if no newer dialog has replaced it.
                recyclingLoading.put(activityCode, runningLoading.get(activityCode).hashCode());

                runningLoading.get(activityCode).hide(tag);
            }
        }
    }

    /**
     * Dismisses the activity's dialog whatever tags are still outstanding.
     */
    public static void hideForce(@NonNull FragmentActivity activity) {
        if (activity != null) {
            String activityCode = activity.hashCode() + "";
            if (runningLoading.containsKey(activityCode) && runningLoading.get(activityCode) != null) {
                // With no recycling entry, onDismiss removes the registry entry unconditionally.
                recyclingLoading.remove(activityCode);

                runningLoading.get(activityCode).dismissAllowingStateLoss();
            }
        }
    }

    /**
     * Returns true when a non-null dialog is registered for the key, after giving it the tag
     * (unless already present) and the new params. Params are applied on every call, so listeners
     * and timeout tasks pile up across repeated starts, even with the same tag.
     */
    private static boolean checkDontNeedInstance(String activityCode, LoadingParams params, String tag) {
        if (runningLoading.containsKey(activityCode)) {
            LoadingFragment fragment = runningLoading.get(activityCode);
            if (fragment == null) {
                return false;
            } else {
                if (!fragment.tags.contains(tag)) {
                    fragment.tags.add(tag);
                }
                fragment.setParams(tag, params);
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Example: start with tag a, then start with tag b, gives tags [a, b]; hide(a) leaves [b] and
     * the dialog stays, and hide(b) empties the list and dismisses it.
     */
    public void hide(String tag) {
        if (tags.contains(tag)) {
            tags.remove(tag);
        }
        if (tags.size() == 0) {
            // The entry is unregistered at once, so a start issued while this dialog is still
            // closing creates a fresh one; the stored hash lets onDismiss leave that newer entry
            // alone.
            if (runningLoading.containsKey(activityCode) && runningLoading.get(activityCode) != null) {
                recyclingLoading.put(activityCode, runningLoading.get(activityCode).hashCode());
            }
            runningLoading.remove(activityCode);
            // Dismissal is skipped when the fragment is not attached to a fragment manager.
            if (getFragmentManager() != null) {
                dismissAllowingStateLoss();
            }
        }
    }

    private void setActivityCode(String code) {
        this.activityCode = code;
    }

    private void setParams(String tag, LoadingParams params) {
        // Each call overwrites cancelability, so the latest params win.
        setCancelable(params.cancelable);
        if (params.onDismissListener != null) {
            addOnDismissListener(params.onDismissListener);
        }
        if (params.timeoutMap != null) {
            ArrayList<LoadingTimeoutTask> newTask = new ArrayList<>();
            // Each map key is the delay in milliseconds for its task, and null tasks are skipped;
            // for example, a key of 5000 binds that task to this dialog and tag with a 5000 ms
            // delay.
            for (Long key : params.timeoutMap.keySet()) {
                if (params.timeoutMap.get(key) != null) {
                    LoadingTimeoutTask t = params.timeoutMap.get(key);
                    t.initilize(this, tag, key);
                    newTask.add(t);
                }
            }
            if (tasks == null) {
                tasks = new ArrayList<>();
            }
            tasks.addAll(newTask);
            // Once the dialog has resumed, new tasks are posted here directly; before that,
            // onResume posts the whole list.
            if (hasRun) {
                for (LoadingTimeoutTask task : newTask) {
                    executeByUIDelay(task, task.duration);
                }
            }
        }
    }

    private void setLayout(LoadingLayout layout) {
        mLayout = layout;
    }

    public void addOnDismissListener(DialogInterface.OnDismissListener listener) {
        if (onDismissListeners == null) {
            onDismissListeners = new ArrayList<>();
        }
        onDismissListeners.add(listener);
    }

    public void removeOnDismissListener(DialogInterface.OnDismissListener listener) {
        if (onDismissListeners != null && listener != null) {
            onDismissListeners.remove(listener);
        }
    }

    public void removeAllOnDismissListener() {
        if (onDismissListeners != null) {
            onDismissListeners.clear();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            // State already saved: add the dialog allowing state loss instead
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The frameless LoadingWindow style is applied only when the shared Loading instance's
        // replugin flag is false.
        if (!Loading.get().replugin) {
            setStyle(STYLE_NO_FRAME, R.style.LoadingWindow);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestWindowFeature must run before content is set, so the title bar is removed here,
        // ahead of returning the view.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        if (window != null) {
            // A transparent background and zero dim keep the screen behind visible, so only the
            // layout's own view is drawn.
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = 0f;
            window.setAttributes(lp);
        }
        if (mLayout != null) {
            View mView = mLayout.getView(getContext(), inflater, container);
            // The content view consumes taps; a tap dismisses the dialog only when it is
            // cancelable at that moment and still attached.
            mView.setClickable(true);
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isCancelable() && getFragmentManager() != null) {
                        dismissAllowingStateLoss();
                    }
                }
            });
            return mView;
        } else {
            // Without a layout the dialog has no content view.
            return null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Widens the dialog window to the full screen width once it is shown.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }

    /**
     * True between onResume and onDismiss; tells setParams whether new timeout tasks must be
     * posted directly.
     */
    private boolean hasRun = false;

    @Override
    public void onResume() {
        super.onResume();
        if (mLayout != null) {
            mLayout.onStart(this);
        }

        // Each task is posted with the delay bound in setParams, counted from this resume.
        if (tasks != null && tasks.size() > 0) {
            for (LoadingTimeoutTask task : tasks) {
                executeByUIDelay(task, task.duration);
            }
        }
        hasRun = true;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Every non-null listener gets the same dialog object, and the list is then emptied so
        // each listener is called once.
        if (onDismissListeners != null && onDismissListeners.size() > 0) {
            for (DialogInterface.OnDismissListener listener : onDismissListeners) {
                if (listener != null) {
                    listener.onDismiss(dialog);
                }
            }
        }
        removeAllOnDismissListener();

        hasRun = false;
        if (tasks != null) {
            // Pending posts are removed and each task drops its fragment reference, so nothing
            // fires against a dismissed dialog.
            for (LoadingTimeoutTask task : tasks) {
                cancelByUI(task);
                task.destory();
            }
            tasks.clear();
        }
        if (mLayout != null) {
            // The layout's onStop hook runs before the reference is dropped.
            mLayout.onStop(this);
            mLayout = null;
        }
        if (tags != null) {
            tags.clear();
        }
        // Only drop the running entry if it is still the instance that was being hidden
        if (recyclingLoading.containsKey(activityCode)) {
            int hash = recyclingLoading.get(activityCode);
            recyclingLoading.remove(activityCode);
            if (runningLoading.containsKey(activityCode)) {
                // Example: dialog A is hidden, storing A's hash, and a new start registers B
                // before A finishes closing; when A's onDismiss runs, the stored hash differs from
                // B's, so B stays registered.
                if (runningLoading.get(activityCode).hashCode() == hash) {
                    runningLoading.remove(activityCode);
                }
            }
        } else {
            // No hide recorded this instance (hideForce, a tap or a pause), so the entry for the
            // key is removed whatever it holds.
            runningLoading.remove(activityCode);
        }
        // Cleared last, since the registry lookups above need it.
        activityCode = null;
    }

    @Override
    public void onPause() {
        // The dialog is dismissed whenever it pauses, so it does not outlive its screen being
        // left.
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Posts on the shared main-thread handler.
     */
    private static void executeByUIDelay(Runnable run, long delay) {
        mHandler.postDelayed(run, delay);
    }

    /**
     * Removes every pending post of this runnable from the shared handler.
     */
    private static void cancelByUI(Runnable run) {
        mHandler.removeCallbacks(run);
    }
}
