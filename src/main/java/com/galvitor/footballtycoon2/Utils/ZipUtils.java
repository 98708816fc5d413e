/*
 * Unpacks a plain zip archive from the assets into a folder, keeping the archive's folder layout.
 */
package com.galvitor.footballtycoon2.Utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtils
{
    /**
     * Entries are written under destFolder at their archive paths, in archive order, and
     * IOException from the asset or from writing reaches the caller.
     */
    public static void extractZipFromAssets(Context context, String assetName, String destFolder) throws IOException
    {
        try (InputStream in = context.getAssets().open(assetName); ZipInputStream zip = new ZipInputStream(in))
        {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            // getNextEntry moves the stream to the next entry's data, so zip.read below returns
            // only that entry's bytes and then end of stream.
            while ((entry = zip.getNextEntry()) != null)
            {
                File file = new File(destFolder, entry.getName());
                if (entry.isDirectory())
                {
                    file.mkdirs();
                    continue;
                }
                // The parent folders are made first because an archive may list a file before its
                // folder entry, or have no folder entry at all.
                file.getParentFile().mkdirs();
                // An existing file at the same path is overwritten; the one buffer is reused for
                // every entry.
                try (FileOutputStream out = new FileOutputStream(file))
                {
                    int len;
                    while ((len = zip.read(buffer)) > 0)
                    {
                        out.write(buffer, 0, len);
                    }
                }
            }
        }
    }
}
