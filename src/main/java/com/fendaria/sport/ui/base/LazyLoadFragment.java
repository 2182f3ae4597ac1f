package com.fendaria.sport.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Tells a fragment when the user can see it: in a ViewPager (setUserVisibleHint), when shown or
 * hidden by a transaction (onHiddenChanged), or when it is simply added. onFragmentFirstVisible
 * runs once, the first time the fragment becomes visible; onFragmentVisibleChange runs on every
 * change after that, the first visible one included.
 */
public abstract class LazyLoadFragment extends Fragment {

    private boolean isViewCreated;
    private boolean isFirstVisible = true;
    private boolean isFragmentVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists the hint is only remembered; onViewCreated acts on it.
        if (isViewCreated) {
            dispatchVisible(isVisibleToUser && !isHidden());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        if (getUserVisibleHint() && !isHidden()) {
            dispatchVisible(true);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isViewCreated) {
            dispatchVisible(!hidden && getUserVisibleHint());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view is gone, so the fragment counts as not visible until a new view is shown.
        isViewCreated = false;
        dispatchVisible(false);
    }

    private void dispatchVisible(boolean visible) {
        if (visible == isFragmentVisible) {
            return;
        }
        isFragmentVisible = visible;
        if (visible && isFirstVisible) {
            isFirstVisible = false;
            onFragmentFirstVisible();
        }
        onFragmentVisibleChange(visible);
    }

    /**
     * True until the fragment has first been visible, i.e. before its first load has run.
     */
    protected boolean isFirstEnter() {
        return isFirstVisible;
    }

    /**
     * The fragment became visible to the user for the first time.
     */
    protected void onFragmentFirstVisible() {
    }

    /**
     * The fragment became visible (true) or invisible (false) to the user.
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }
}
