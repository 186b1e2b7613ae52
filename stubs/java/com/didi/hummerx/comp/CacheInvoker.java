// Stand-in for the native side of the hummerx Cache component (outside code): the disk cache is
// the app's cache directory.
package com.didi.hummerx.comp;

import com.didi.hummer.context.HummerContext;

import java.io.File;

public class CacheInvoker extends BaseInvoker {
    public CacheInvoker() {
        super("Cache", "getDiskCacheSize", "cleanDiskCache");
    }

    @Override
    protected Object call(HummerContext context, String methodName, Object[] args) {
        File dir = context.getContext().getCacheDir();
        if (methodName.equals("getDiskCacheSize")) {
            return size(dir);
        }
        delete(dir);
        return null;
    }

    private static long size(File file) {
        File[] children = file.listFiles();
        if (children == null) return file.length();
        long total = 0;
        for (File child : children) total += size(child);
        return total;
    }

    private static void delete(File dir) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            delete(child);
            child.delete();
        }
    }
}
