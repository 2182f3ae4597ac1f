package com.fendaria.sport;

import android.content.Context;

import com.meituan.robust.Patch;
import com.meituan.robust.PatchManipulate;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's side of the hot-fix run that BaseFragment starts: which patches exist and whether one
 * may be applied. This build ships no patch, so the list is empty.
 */
public class PatchManipulateImp extends PatchManipulate {

    @Override
    protected List<Patch> fetchPatchList(Context context) {
        return new ArrayList<>();
    }

    /**
     * A patch is applied only when its file is there.
     */
    @Override
    protected boolean verifyPatch(Context context, Patch patch) {
        return ensurePatchExist(patch);
    }

    @Override
    protected boolean ensurePatchExist(Patch patch) {
        return patch != null && patch.getLocalPath() != null && new File(patch.getLocalPath()).exists();
    }
}
