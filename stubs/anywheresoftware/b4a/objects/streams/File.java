// Stand-in for the B4A runtime's File (written from this project's call sites): folders of the
// app (files, external files, and the APK's assets under the marker name "AssetsDir") and file
// operations on them through java.io and Android's AssetManager.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

public class File {
    /** Not a folder: stands for the APK's assets. */
    private static final String ASSETS = "AssetsDir";

    public static String getDirAssets() {
        return ASSETS;
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().getAbsolutePath();
    }

    public static String getDirDefaultExternal() {
        return BA.applicationContext.getExternalFilesDir(null).getAbsolutePath();
    }

    /** An empty file name asks about the folder itself. */
    public static boolean Exists(String dir, String fileName) {
        return new java.io.File(dir, fileName).exists();
    }

    public static long Size(String dir, String fileName) {
        return new java.io.File(dir, fileName).length();
    }

    /** The names in the folder, sorted; empty when the folder cannot be listed. */
    public static List ListFiles(String dir) {
        List list = new List();
        list.Initialize();
        String[] names = new java.io.File(dir).list();
        if (names != null) {
            Arrays.sort(names);
            for (String n : names)
                list.Add(n);
        }
        return list;
    }

    public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
        OutputStreamWrapper w = new OutputStreamWrapper();
        w.setObject(new FileOutputStream(new java.io.File(dir, fileName), append));
        return w;
    }

    /**
     * Copies a file (from the assets when dirFrom is getDirAssets()) and then raises "complete"
     * {Boolean success} on ba with the returned object as sender, so that
     * Wait For ("complete", ..., File.CopyAsync(...)) resumes. The copy runs from the main
     * thread's queue, after the caller has parked its Wait For.
     */
    public static Object CopyAsync(final BA ba, final String dirFrom, final String fileFrom, final String dirTo,
            final String fileTo) {
        final Object sender = new Object();
        BA.handler.post(new Runnable() {
            public void run() {
                boolean success;
                try {
                    copy(dirFrom, fileFrom, dirTo, fileTo);
                    success = true;
                } catch (IOException e) {
                    ba.setLastException(e);
                    success = false;
                }
                ba.raiseEvent(sender, "complete", success);
            }
        });
        return sender;
    }

    private static void copy(String dirFrom, String fileFrom, String dirTo, String fileTo) throws IOException {
        InputStream in = ASSETS.equals(dirFrom) ? BA.applicationContext.getAssets().open(fileFrom)
                : new java.io.FileInputStream(new java.io.File(dirFrom, fileFrom));
        try (InputStream i = in; OutputStream out = new FileOutputStream(new java.io.File(dirTo, fileTo))) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = i.read(buf)) > 0)
                out.write(buf, 0, n);
        }
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void Close() throws IOException {
            getObject().close();
        }
    }

    public static class TextWriterWrapper extends AbsObjectWrapper<java.io.Writer> {
        public void Close() throws IOException {
            getObject().close();
        }
    }
}
