// Stand-in for Robust's PatchExecutor (com.meituan.robust, hot-fix): there is no patch loading on this
// runtime, so a run finds no patch: it reports an empty patch list and applies nothing.
package com.meituan.robust;

import android.content.Context;

import java.util.Collections;

public class PatchExecutor {
    protected final Context context;
    protected final PatchManipulate patchManipulate;
    protected final RobustCallBack robustCallBack;

    public PatchExecutor(Context context, PatchManipulate patchManipulate, RobustCallBack robustCallBack) {
        this.context = context;
        this.patchManipulate = patchManipulate;
        this.robustCallBack = robustCallBack;
    }

    public void start() {
        if (robustCallBack != null) {
            robustCallBack.onPatchListFetched(true, false, Collections.<Patch>emptyList());
        }
    }
}
