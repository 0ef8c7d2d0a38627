// Replacement for RxPermissions (com.tbruyelle.rxpermissions2) on rxjava 2: reads the real permission state and asks
// the system through a headless fragment for what is not granted.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {

    private static final String TAG = "RxPermissions";
    private final FragmentActivity mActivity;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    // One Boolean: whether all were granted.
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).all(permission -> permission.granted).toObservable();
    }

    // One Permission per name, in order; at once when all are granted, else when the system answers.
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(emitter -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (!isGranted(permission)) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                emit(emitter, permissions);
                return;
            }
            FragmentManager manager = mActivity.getSupportFragmentManager();
            PermissionsFragment fragment = (PermissionsFragment) manager.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new PermissionsFragment();
                manager.beginTransaction().add(fragment, TAG).commitNow();
            }
            // Each request gets its own code from a counter, unlike the library's fragment, which
            // asks with one fixed code and reuses a pending answer when the same permission is
            // requested again.
            fragment.ask(missing.toArray(new String[0]), () -> emit(emitter, permissions));
        });
    }

    private void emit(ObservableEmitter<Permission> emitter, String[] permissions) {
        for (String permission : permissions) {
            // The state is read again from the system after the dialog, instead of being taken
            // from grantResults as the library does.
            boolean granted = isGranted(permission);
            emitter.onNext(new Permission(permission, granted,
                    !granted && ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission)));
        }
        emitter.onComplete();
    }

    public static class PermissionsFragment extends Fragment {

        private final SparseArray<Runnable> mPending = new SparseArray<>();
        private int mLastCode;

        void ask(String[] permissions, Runnable onAnswer) {
            mPending.put(++mLastCode, onAnswer);
            requestPermissions(permissions, mLastCode);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            Runnable onAnswer = mPending.get(requestCode);
            mPending.remove(requestCode);
            if (onAnswer != null) {
                onAnswer.run();
            }
        }
    }
}
