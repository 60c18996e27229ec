/*
 * Maps a content Uri to a File under a named root directory. The first path segment selects the
 * root from rootsByName, and the rest is decoded and resolved against that root. The result is
 * then canonicalized and rejected unless it still lies inside the root.
 */
package unnamed;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public final class FileRootResolver
{
    public final String                 authority;
    public final HashMap<String, File> rootsByName = new HashMap<>();

    public FileRootResolver(String authority)
    {
        this.authority = authority;
    }

    /**
     * A trailing slash is trimmed from both paths, and a "/" is appended before the prefix test,
     * so root /data/files matches /data/files/a but not /data/files2.
     */
    public static boolean isChildPath(String requestedPath, String rootPath)
    {
        requestedPath = requestedPath.endsWith("/") ? requestedPath.substring(0, requestedPath.length() - 1) : requestedPath;
        rootPath = rootPath.endsWith("/") ? rootPath.substring(0, rootPath.length() - 1) : rootPath;

        return requestedPath.equals(rootPath) || requestedPath.startsWith(rootPath + "/");
    }

    public final File getFileForUri(Uri uri)
    {
        String encodedPath = uri.getEncodedPath();
        // The search starts at 1 to skip the leading slash. A path with no second slash gives -1
        // here, and substring then throws StringIndexOutOfBoundsException.
        int separatorIndex = encodedPath.indexOf('/', 1);
        String decodedRootName = Uri.decode(encodedPath.substring(1, separatorIndex));
        String decodedPath = Uri.decode(encodedPath.substring(separatorIndex + 1));
        File rootPath = rootsByName.get(decodedRootName);

        if (rootPath == null)
            throw new IllegalArgumentException("Unable to find configured root for " + uri);

        File file;

        file = new File(rootPath, decodedPath);

        try
        {
            // Canonicalizing resolves ".." and symbolic links, so "/r/a/../../x" cannot pass the
            // check below while still pointing outside the root.
            file = file.getCanonicalFile();
        }
        catch (IOException e)
        {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
        }

        if (!isChildPath(file.getPath(), rootPath.getPath()))
            throw new SecurityException("Resolved path jumped beyond configured root");
        else
            return file;
    }
}
