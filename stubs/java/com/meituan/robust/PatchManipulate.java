// Stand-in for Robust's PatchManipulate (com.meituan.robust, hot-fix): the app's side that lists, verifies and locates patches.
package com.meituan.robust;

import android.content.Context;

import java.util.List;

public abstract class PatchManipulate {

    protected abstract List<Patch> fetchPatchList(Context context);

    protected abstract boolean verifyPatch(Context context, Patch patch);

    protected abstract boolean ensurePatchExist(Patch patch);
}
