/*
 * Shrinks the JSON that the save writes into FSDB: GZIP, then Base64 so the result is plain text.
 * An empty stored string (a key never saved) decompresses to "".
 */
package com.galvitor.footballtycoon2.Utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Nothing is written to disk here: compressString turns text into Base64 of its GZIP bytes and
 * decompressString undoes that, both fully in memory.
 */
public class StringCompressUtil
{
    public static String compressString(String json)
    {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // The try-with-resources closes the GZIP stream before bos is read, and closing writes the
        // GZIP trailer; reading bos inside the block would give a truncated stream.
        try (GZIPOutputStream gzip = new GZIPOutputStream(bos))
        {
            gzip.write(json.getBytes(StandardCharsets.UTF_8));
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
        return Base64.getEncoder().encodeToString(bos.toByteArray());
    }

    public static String decompressString(String stored)
    {
        // Null or empty input returns "" without any decoding, so a key with nothing stored reads
        // as empty text rather than failing.
        if (stored == null || stored.isEmpty())
            return "";

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Input that is not valid Base64 makes decode throw IllegalArgumentException; bytes
        // without a GZIP header make the constructor throw IOException, which is rethrown
        // unchecked below.
        try (GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(stored))))
        {
            byte[] buffer = new byte[8192];
            int len;
            // Reads 8 KB at a time until read signals the end of the stream.
            while ((len = gzip.read(buffer)) > 0)
            {
                bos.write(buffer, 0, len);
            }
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
        return new String(bos.toByteArray(), StandardCharsets.UTF_8);
    }
}
