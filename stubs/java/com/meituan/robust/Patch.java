// Stand-in for Robust's Patch (com.meituan.robust, hot-fix): a patch description; the stand-in never finds one.
package com.meituan.robust;

public class Patch {
    private String name;
    private String localPath;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
