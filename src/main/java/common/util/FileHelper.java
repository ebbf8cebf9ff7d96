package common.util;

import java.io.File;

/** File helpers of UnzipCommand. */
public final class FileHelper {
    private FileHelper() {}

    /** Creates the folder and its parents; true when it exists afterwards. */
    public static boolean mkdirs(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /** The path of the folder that holds the file. */
    public static String getParentPath(String path) {
        String parent = new File(path).getParent();
        return parent == null ? "" : parent;
    }
}
