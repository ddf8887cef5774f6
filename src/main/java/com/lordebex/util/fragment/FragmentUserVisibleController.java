/*
 * A host fragment implements UserVisibleCallback and forwards its activity-created, resume, pause
 * and setUserVisibleHint calls here. The controller reports through onVisibleToUserChanged and
 * sets the real hint via callSuperSetUserVisibleHint. On a hint change it walks child fragments
 * that implement the callback. Visible children are hidden and marked waiting, and waiting
 * children are shown again. waitingShowToUser is the per-fragment flag behind that mark.
 */
package com.lordebex.util.fragment;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * Tells a fragment when it really becomes visible to the user: resumed and its user-visible hint
 * set, inside a parent that is itself visible (ViewPager pages in ViewPager pages). A child whose
 * hint is set while its parent is hidden waits and is shown when the parent becomes visible.
 */
public class FragmentUserVisibleController {
    private final Fragment fragment;
    private final UserVisibleCallback callback;
    private boolean waitingShowToUser;

    public FragmentUserVisibleController(Fragment fragment, UserVisibleCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    public void activityCreated() {
        Fragment parent = fragment.getParentFragment();
        // Covers a hint set before the view existed, e.g. the first page of a nested pager created
        // while its parent page is off screen.
        if (fragment.getUserVisibleHint() && parent != null && !parent.getUserVisibleHint()) {
            callback.setWaitingShowToUser(true);
            callback.callSuperSetUserVisibleHint(false);
        }
    }

    public void resume() {
        if (fragment.getUserVisibleHint()) {
            // The second argument true tells the callback that the change comes from resume or
            // pause, not from a hint change.
            callback.onVisibleToUserChanged(true, true);
        }
    }

    public void pause() {
        if (fragment.getUserVisibleHint()) {
            callback.onVisibleToUserChanged(false, true);
        }
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        Fragment parent = fragment.getParentFragment();
        if (isVisibleToUser && parent != null && !parent.getUserVisibleHint()) {
            // the parent is hidden: wait until it is shown
            callback.setWaitingShowToUser(true);
            callback.callSuperSetUserVisibleHint(false);
            return;
        }
        // Only resumed fragments report here; a hint set before resume is reported later by
        // resume().
        if (fragment.isResumed()) {
            callback.onVisibleToUserChanged(isVisibleToUser, false);
        }
        // getChildFragmentManager needs an attached fragment, so detached ones stop here.
        if (fragment.getActivity() == null || !fragment.isAdded()) {
            return;
        }
        List<Fragment> children = fragment.getChildFragmentManager().getFragments();
        for (Fragment child : children) {
            if (!(child instanceof UserVisibleCallback)) {
                continue;
            }
            UserVisibleCallback childCallback = (UserVisibleCallback) child;
            if (isVisibleToUser) {
                if (childCallback.isWaitingShowToUser()) {
                    childCallback.setWaitingShowToUser(false);
                    child.setUserVisibleHint(true);
                }
            } else if (child.getUserVisibleHint()) {
                childCallback.setWaitingShowToUser(true);
                child.setUserVisibleHint(false);
            }
        }
    }

    public boolean isWaitingShowToUser() {
        return waitingShowToUser;
    }

    public void setWaitingShowToUser(boolean waitingShowToUser) {
        this.waitingShowToUser = waitingShowToUser;
    }

    public boolean isVisibleToUser() {
        return fragment.isResumed() && fragment.getUserVisibleHint();
    }

    public interface UserVisibleCallback {
        void setWaitingShowToUser(boolean waitingShowToUser);

        boolean isWaitingShowToUser();

        boolean isVisibleToUser();

        void callSuperSetUserVisibleHint(boolean isVisibleToUser);

        void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause);
    }
}
