// Stands in for RxPermissions 0.10 (com.tbruyelle.rxpermissions2, not served here): the code only constructs it, so it holds the activity.
package com.tbruyelle.rxpermissions2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class RxPermissions {

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public RxPermissions(Fragment fragment) {
        this(fragment.getActivity());
    }
}
