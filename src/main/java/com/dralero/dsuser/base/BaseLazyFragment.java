package com.dralero.dsuser.base;

import androidx.fragment.app.Fragment;

/**
 * 懒加载：页面第一次对用户可见时调用一次lazyLoadData
 */
public abstract class BaseLazyFragment extends Fragment {

    private boolean isFirstLoad = true;

    @Override
    public void onResume() {
        super.onResume();
        tryLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new view is loaded again when it is next shown.
        isFirstLoad = true;
    }

    private void tryLoad() {
        // In a ViewPager every page resumes; only the page the user sees has the visible hint.
        if (isFirstLoad && isResumed() && getUserVisibleHint() && !isHidden()) {
            isFirstLoad = false;
            lazyLoadData();
        }
    }

    protected abstract void lazyLoadData();
}
